/*
 * Holds one trend point as year, month and BigDecimal score, with no provider field in the row
 * itself.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of P_GET_TREND_GLOBAL_MONTH: a provider's score per year and month.
 */
public class GlobalTrending {

    /**
     * year and month are Strings, so sorting by them compares text, and month "10" sorts before
     * "9".
     */
    private String year;
    private String month;
    private BigDecimal calificacion;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }
}
