/*
 * Pairs an estatus text with its Integer total. It is a plain bean whose fields start null, so an
 * unset total reads back null, not 0.
 */
package com.cyvafen.dto;

/**
 * Row of P_GET_ACTION_PLAN_STATUS: action-plan points per estatus.
 */
public class ResultActionPlanStatus {

    private String estatus;
    private Integer total;

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
