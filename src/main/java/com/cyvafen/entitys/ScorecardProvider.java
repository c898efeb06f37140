/*
 * Maps one scorecard: a provider's grade for a month, stored with a workflow status.
 * ScoreCardProviderRepository looks these rows up by status, or by provider, month and year.
 */
package com.cyvafen.entitys;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "scorecard_provider")
public class ScorecardProvider {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Holds the whole Proveedores entity, not a number, and is read from the proveedores_id
     * column; derived queries on proveedoresId compare by that provider's id.
     */
    @ManyToOne
    @JoinColumn(name = "proveedores_id")
    private Proveedores proveedoresId;
    /**
     * Year and month are kept as text, so a lookup must pass the same string that was stored; for
     * example, a month of "3" does not equal "03".
     */
    private String year;
    private String month;
    private String status;
    private BigDecimal calificacion;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(BigDecimal calificacion) {
        this.calificacion = calificacion;
    }
}
