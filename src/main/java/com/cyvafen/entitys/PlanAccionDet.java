/*
 * Maps table plan_accion_det: one point of a PlanAccion, linked through plan_accion_id, with its
 * description, estatus text, Integer progress and creation date. Many points may share one plan.
 */
package com.cyvafen.entitys;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "plan_accion_det")
public class PlanAccionDet {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Eager by JPA default, so loading a point also loads its PlanAccion and that plan's
     * Proveedores.
     */
    @ManyToOne
    @JoinColumn(name = "plan_accion_id")
    private PlanAccion planAccionId;
    private String descripcion;
    private String estatus;
    /**
     * No range is enforced here, so values such as -5 or 150 are stored as given, and null is also
     * allowed because the type is Integer.
     */
    private Integer avance;
    private Date createdDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public PlanAccion getPlanAccionId() {
        return planAccionId;
    }

    public void setPlanAccionId(PlanAccion planAccionId) {
        this.planAccionId = planAccionId;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public Integer getAvance() {
        return avance;
    }

    public void setAvance(Integer avance) {
        this.avance = avance;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
