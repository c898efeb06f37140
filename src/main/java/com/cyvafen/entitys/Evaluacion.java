/*
 * Maps table evaluacion: one score row tying a provider and an area to an EvaluacionProveedor
 * through evaluacion_proveedor_id. EvaluacionDet rows point back at it through their evaluacionId
 * field, which owns that join. There are no lifecycle callbacks, so createdDate and estado stay
 * null unless set.
 */
package com.cyvafen.entitys;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "evaluacion")
public class Evaluacion {

    /**
     * The database assigns the id on insert under IDENTITY, so it is null on a new instance until
     * it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @ManyToOne
    @JoinColumn(name = "proveedores_id")
    private Proveedores proveedoresId;
    @ManyToOne
    @JoinColumn(name = "areas_id")
    private Areas areasId;
    @ManyToOne
    @JoinColumn(name = "evaluacion_proveedor_id")
    private EvaluacionProveedor evaluacionProveedor;
    private BigDecimal calificacion;
    /**
     * BigInteger here, while EvalEvaluation and EvalArea use Integer for meta, so values crossing
     * between them need conversion.
     */
    private BigInteger meta;
    private String estado;
    private String year;
    private Date createdDate;
    @OneToMany(mappedBy = "evaluacionId")
    @JsonIgnore
    private List<EvaluacionDet> evaluacionDetCollection;

    public Evaluacion() {
    }

    public Evaluacion(Long id) {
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

    public Areas getAreasId() {
        return areasId;
    }

    public void setAreasId(Areas areasId) {
        this.areasId = areasId;
    }

    public EvaluacionProveedor getEvaluacionProveedor() {
        return evaluacionProveedor;
    }

    public void setEvaluacionProveedor(EvaluacionProveedor evaluacionProveedor) {
        this.evaluacionProveedor = evaluacionProveedor;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }

    public BigInteger getMeta() {
        return meta;
    }

    public void setMeta(BigInteger meta) {
        this.meta = meta;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public List<EvaluacionDet> getEvaluacionDetCollection() {
        return evaluacionDetCollection;
    }

    public void setEvaluacionDetCollection(List<EvaluacionDet> evaluacionDetCollection) {
        this.evaluacionDetCollection = evaluacionDetCollection;
    }
}
