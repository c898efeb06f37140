/*
 * Forms the root of a tree: EvalEvaluation holds EvalArea items, each holding EvalCategory items,
 * each holding CommentsBean items. Setters store values unchecked and getters return the same
 * objects, so every field is null until it is set.
 */
package com.cyvafen.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * Request body of the quiz routes: one provider's evaluation of a month.
 */
public class EvalEvaluation {

    private Long id;
    private Long entityId;
    private Long providerId;
    /**
     * Integer here, while the Evaluacion and EvaluacionProveedor entities hold meta as BigInteger,
     * so copying across needs a conversion such as BigInteger.valueOf(meta), which throws
     * NullPointerException when meta is null.
     */
    private Integer meta;
    /**
     * year and month are free Strings, so nothing here rejects a month such as "13" or an empty
     * year.
     */
    private String year;
    private String month;
    private String createdBy;
    private BigDecimal calificacion;
    private List<EvalArea> areas;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getProviderId() {
        return providerId;
    }

    public void setProviderId(Long providerId) {
        this.providerId = providerId;
    }

    public Integer getMeta() {
        return meta;
    }

    public void setMeta(Integer meta) {
        this.meta = meta;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }

    public List<EvalArea> getAreas() {
        return areas;
    }

    public void setAreas(List<EvalArea> areas) {
        this.areas = areas;
    }
}
