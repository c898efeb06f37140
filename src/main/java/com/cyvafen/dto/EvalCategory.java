/*
 * Carries one category's id, score and CommentsBean list within an EvalArea. Every field is null
 * until its setter runs, so a category that was never stored keeps entityId null.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * A rated category of a quiz: entityId is its evaluacion_det once stored.
 */
public class EvalCategory {

    private Long id;
    private Long entityId;
    /**
     * BigDecimal keeps the score's decimal digits exact, so 8.5 stays 8.5 with no binary rounding.
     */
    private BigDecimal valor;
    private List<CommentsBean> comments;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }
}
