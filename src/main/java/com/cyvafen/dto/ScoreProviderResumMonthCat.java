/*
 * Holds one category's score in an area of a scorecard month, as an id, a name and a BigDecimal
 * calificacion.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of GET_SCOREPRO_CATEGORY_SCORES: score per category of an area in a scorecard's month.
 */
public class ScoreProviderResumMonthCat {

    /**
     * The id and the name are set separately, and nothing here checks that they describe the same
     * category.
     */
    private Long categoriaId;
    private String categoria;
    private BigDecimal calificacion;

    public Long getCategoriaId() {
        return categoriaId;
    }

    public void setCategoriaId(Long categoriaId) {
        this.categoriaId = categoriaId;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }
}
