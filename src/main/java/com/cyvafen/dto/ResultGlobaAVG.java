/*
 * Holds one area's average for a provider: areaId, the area name and a BigDecimal promedio, each
 * null until set.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of P_GET_GLOBAL_AVG: a provider's score per area.
 */
public class ResultGlobaAVG {

    private Long areaId;
    private String area;
    /**
     * BigDecimal keeps an average such as 7.25 exact, where a double could round it.
     */
    private BigDecimal promedio;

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

    public BigDecimal getPromedio() {
        return promedio;
    }

    public void setPromedio(BigDecimal promedio) {
        this.promedio = promedio;
    }
}
