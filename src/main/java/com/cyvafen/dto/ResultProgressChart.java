/*
 * Holds one action plan's chart data: its id, descripcion, the Integer count of points and a
 * BigDecimal average progress. It is a plain bean with no logic, and unset fields read back null.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of P_GET_PROGRESS_ACTION_PLAN: points and average progress of an action plan.
 */
public class ResultProgressChart {

    private Long planAccionId;
    private String descripcion;
    private Integer puntos;
    /**
     * BigDecimal because an average need not be whole: points at 50 and 75 average 62.5.
     */
    private BigDecimal avance;

    public Long getPlanAccionId() {
        return planAccionId;
    }

    public void setPlanAccionId(Long planAccionId) {
        this.planAccionId = planAccionId;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Integer getPuntos() {
        return puntos;
    }

    public void setPuntos(Integer puntos) {
        this.puntos = puntos;
    }

    public BigDecimal getAvance() {
        return avance;
    }

    public void setAvance(BigDecimal avance) {
        this.avance = avance;
    }
}
