/*
 * Maps table evaluacion_proveedor: a provider's year and month, with estado and meta. Evaluacion
 * rows refer to it through evaluacion_proveedor_id, but no collection maps back here, so the link
 * can be navigated only from Evaluacion.
 */
package com.cyvafen.entitys;

import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "evaluacion_proveedor")
public class EvaluacionProveedor {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @ManyToOne
    @JoinColumn(name = "proveedores_id")
    private Proveedores proveedoresId;
    /**
     * year and month are Strings, so "3" and "03" count as different months to any equality check.
     */
    private String year;
    private String month;
    private String estado;
    /**
     * BigInteger, matching Evaluacion.meta, so EvalEvaluation's Integer meta needs converting
     * before it is stored here.
     */
    private BigInteger meta;
    /**
     * The audit fields are createdBy, createdDate and updatedDate, with no updatedBy, and none of
     * them is filled automatically.
     */
    private String createdBy;
    private Date createdDate;
    private Date updatedDate;

    public EvaluacionProveedor() {
    }

    /**
     * Creates an instance with only id set, leaving every other field null.
     */
    public EvaluacionProveedor(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Proveedores getProveedoresId() {
        return proveedoresId;
    }

    public void setProveedoresId(Proveedores proveedoresId) {
        this.proveedoresId = proveedoresId;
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

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public BigInteger getMeta() {
        return meta;
    }

    public void setMeta(BigInteger meta) {
        this.meta = meta;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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
}
