/*
 * Maps table evaluacion_det_commentarios: one comment text attached through evaluacion_det_id to
 * an EvaluacionDet, with the author and date of creation and of update. Many comments may point at
 * the same detail.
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
@Table(name = "evaluacion_det_commentarios")
public class EvaluacionDetCommentarios {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Eager by JPA default, so loading a comment also loads its EvaluacionDet and, eagerly in
     * turn, that detail's Evaluacion and Categorias.
     */
    @ManyToOne
    @JoinColumn(name = "evaluacion_det_id")
    private EvaluacionDet evaluacionDetId;
    /**
     * There is no length check here, so any limit on comentario comes from the column itself.
     */
    private String comentario;
    /**
     * The four audit fields have no callbacks, so each stays null until a setter fills it, and
     * changing comentario does not touch updatedDate.
     */
    private String createdBy;
    private Date createdDate;
    private String updatedBy;
    private Date updatedDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public EvaluacionDet getEvaluacionDetId() {
        return evaluacionDetId;
    }

    public void setEvaluacionDetId(EvaluacionDet evaluacionDetId) {
        this.evaluacionDetId = evaluacionDetId;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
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

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
