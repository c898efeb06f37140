/*
 * Holds one area of an EvalEvaluation, with its id, meta and EvalCategory list. getCategorias
 * returns the very list stored by setCategorias, not a copy, and returns null before it is set.
 */
package com.cyvafen.dto;

import java.util.List;

/**
 * An area of a quiz with its categories.
 */
public class EvalArea {

    private Long id;
    private Integer meta;
    private List<EvalCategory> categorias;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMeta() {
        return meta;
    }

    public void setMeta(Integer meta) {
        this.meta = meta;
    }

    public List<EvalCategory> getCategorias() {
        return categorias;
    }

    public void setCategorias(List<EvalCategory> categorias) {
        this.categorias = categorias;
    }
}
