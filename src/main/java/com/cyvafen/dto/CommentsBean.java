package com.cyvafen.dto;

/**
 * A comment on a rated category: entityId is its stored comment, if any.
 */
public class CommentsBean {

    /**
     * Null when no comment is stored yet.
     */
    private Long entityId;
    /**
     * Holds the comment text as sent.
     */
    private String contenido;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getContenido() {
        return contenido;
    }

    public void setContenido(String contenido) {
        this.contenido = contenido;
    }
}
