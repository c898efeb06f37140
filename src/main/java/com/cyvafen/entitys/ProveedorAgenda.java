/*
 * Maps table proveedor_agenda: one dated entry for a provider, linked through proveedor_id, with a
 * year, a relevance flag and a description.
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
@Table(name = "proveedor_agenda")
public class ProveedorAgenda {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Eager by JPA default, so each entry fetches its Proveedores row when it is loaded.
     */
    @ManyToOne
    @JoinColumn(name = "proveedor_id")
    private Proveedores proveedorId;
    private Integer year;
    /**
     * Boolean, so the flag can also be null, and unboxing a null to boolean throws
     * NullPointerException.
     */
    private Boolean esRelevante;
    /**
     * fecha and year are stored separately and nothing here keeps them in step, so a fecha in one
     * year may sit beside a different year value.
     */
    private Date fecha;
    private String descripcion;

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

    public Boolean getEsRelevante() {
        return esRelevante;
    }

    public void setEsRelevante(Boolean esRelevante) {
        this.esRelevante = esRelevante;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
