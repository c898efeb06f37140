/*
 * Pairs a year, kept as a String, with a BigDecimal score. It is a plain bean whose fields stay
 * null until set, with no checks in its setters.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of P_GET_HISTORIC_SCORE: a provider's average scorecard per year.
 */
public class HistoricScore {

    private String year;
    private BigDecimal calificacion;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }
}
