/*
 * Maps table plan_accion: a description for a provider and a year, linked to Proveedores through
 * proveedor_id. PlanAccionDet rows point at it through plan_accion_id, with no collection mapped
 * back.
 */
package com.cyvafen.entitys;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "plan_accion")
public class PlanAccion {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @ManyToOne
    @JoinColumn(name = "proveedor_id")
    private Proveedores proveedorId;
    /**
     * Integer here, unlike the String year of Evaluacion and EvaluacionProveedor, so comparing
     * across them needs a conversion.
     */
    private Integer year;
    private String descripcion;
    /**
     * updatedBy has no matching date field and no callback, so it changes only through its setter.
     */
    private String updatedBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Proveedores getProveedorId() {
        return proveedorId;
    }

    public void setProveedorId(Proveedores proveedorId) {
        this.proveedorId = proveedorId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
