/*
 * Maps table evaluacion_det: one category's current score within an Evaluacion, linked to it
 * through evaluacion_id and to Categorias through categorias_id. The dates and updatedBy are plain
 * fields with no callbacks, so they change only when a setter is called.
 */
package com.cyvafen.entitys;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "evaluacion_det")
public class EvaluacionDet {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Owning side of Evaluacion.evaluacionDetCollection: this field alone decides the stored
     * evaluacion_id, so it must be set for a new detail to be linked to its Evaluacion.
     */
    @ManyToOne
    @JoinColumn(name = "evaluacion_id")
    private Evaluacion evaluacionId;
    @ManyToOne
    @JoinColumn(name = "categorias_id")
    private Categorias categoriasId;
    /**
     * BigDecimal, so a score such as 9.75 is stored without binary rounding.
     */
    private BigDecimal calificacionActual;
    /**
     * mes is a Date, while EvaluacionProveedor keeps month as a String, so matching the two needs
     * a conversion.
     */
    private Date mes;
    private Date createdDate;
    private Date updatedDate;
    private String updatedBy;

    public EvaluacionDet() {
    }

    /**
     * Creates an instance with only id set, leaving every other field null.
     */
    public EvaluacionDet(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Evaluacion getEvaluacionId() {
        return evaluacionId;
    }

    public void setEvaluacionId(Evaluacion evaluacionId) {
        this.evaluacionId = evaluacionId;
    }

    public Categorias getCategoriasId() {
        return categoriasId;
    }

    public void setCategoriasId(Categorias categoriasId) {
        this.categoriasId = categoriasId;
    }

    public BigDecimal getCalificacionActual() {
        return calificacionActual;
    }

    public void setCalificacionActual(BigDecimal calificacionActual) {
        this.calificacionActual = calificacionActual;
    }

    public Date getMes() {
        return mes;
    }

    public void setMes(Date mes) {
        this.mes = mes;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
