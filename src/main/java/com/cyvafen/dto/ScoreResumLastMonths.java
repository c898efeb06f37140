/*
 * Holds one scorecard of a provider's year: its id, month, BigDecimal score and status text. It is
 * a plain bean with no checks, and unset fields read back null.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of GET_RESUME_LASTEST_MONTHS: a provider's scorecards of a year.
 */
public class ScoreResumLastMonths {

    private Long scorecardId;
    private String month;
    private BigDecimal calificacion;
    /**
     * status is a plain String, so this class accepts any value, including null or an empty
     * string.
     */
    private String status;

    public Long getScorecardId() {
        return scorecardId;
    }

    public void setScorecardId(Long scorecardId) {
        this.scorecardId = scorecardId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
