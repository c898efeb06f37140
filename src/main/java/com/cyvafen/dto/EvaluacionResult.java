/*
 * Holds one score row keyed by provider, area, year and month, with provider and area each carried
 * both as an id and as a name. It is a plain bean: setters store values unchecked, and unset
 * fields read back null.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;

/**
 * Row of GET_DETAIL_GLOBAL and P_GET_DETAIL_BY_PROVIDER: score per provider, area, year and month.
 */
public class EvaluacionResult {

    /**
     * The id and name pairs are set independently, so nothing here keeps proveedor in step with
     * proveedorId, or area in step with areaId.
     */
    private Long proveedorId;
    private String proveedor;
    private Long areaId;
    private String area;
    private String year;
    private String month;
    /**
     * BigDecimal, so a score such as 87.35 keeps its digits exactly.
     */
    private BigDecimal calificacion;

    public Long getProveedorId() {
        return proveedorId;
    }

    public void setProveedorId(Long proveedorId) {
        this.proveedorId = proveedorId;
    }

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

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
