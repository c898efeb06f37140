/*
 * Holds one aggregate row: year and month as Strings, the count of providers, and their BigDecimal
 * score. It is a plain bean with no logic, and each field is null until set.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of GET_DETAIL_GLOBAL_MONTH: score per year and month over all providers.
 */
public class EvaluacionGlobal {

    private String year;
    private String month;
    /**
     * Integer rather than int, so a row that lacks a count reads back null instead of 0.
     */
    private Integer proveedores;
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

    public Integer getProveedores() {
        return proveedores;
    }

    public void setProveedores(Integer proveedores) {
        this.proveedores = proveedores;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }
}
