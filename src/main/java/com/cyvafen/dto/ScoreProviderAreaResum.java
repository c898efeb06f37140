/*
 * Holds one area's summary for a scorecard month: the area id and name, the score reached and the
 * meta, both as BigDecimal. There are no checks or logic.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of GET_RESUME_SCORE_AREA: score and meta per area of a scorecard's month.
 */
public class ScoreProviderAreaResum {

    private Long areaId;
    private String area;
    private BigDecimal calificacion;
    /**
     * BigDecimal here, unlike the Integer meta of EvalArea, so a fractional meta such as 85.5
     * fits.
     */
    private BigDecimal meta;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }

    public BigDecimal getMeta() {
        return meta;
    }

    public void setMeta(BigDecimal meta) {
        this.meta = meta;
    }
}
