/*
 * Maps table areas: a database-generated id, a nombre and a many-to-one link to Kpi through column
 * kpi_id, so many areas can share one Kpi.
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
@Table(name = "areas")
public class Areas {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String nombre;
    @ManyToOne
    @JoinColumn(name = "kpi_id")
    private Kpi kpiId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Kpi getKpiId() {
        return kpiId;
    }

    public void setKpiId(Kpi kpiId) {
        this.kpiId = kpiId;
    }
}
