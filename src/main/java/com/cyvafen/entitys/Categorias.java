/*
 * Maps table categorias: a generated id, a nombre and a many-to-one link to Areas through
 * areas_id. Each category sits under one area, and an area may hold many categories.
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
@Table(name = "categorias")
public class Categorias {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String nombre;
    /**
     * Eager by JPA default, so loading a category also loads its Areas and, through it, that
     * area's Kpi.
     */
    @ManyToOne
    @JoinColumn(name = "areas_id")
    private Areas areasId;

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

    public Areas getAreasId() {
        return areasId;
    }

    public void setAreasId(Areas areasId) {
        this.areasId = areasId;
    }
}
