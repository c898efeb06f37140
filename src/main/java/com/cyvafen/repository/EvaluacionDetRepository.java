/*
 * Spring Data repository for evaluation detail rows; the finder returns the rows that belong to
 * one evaluation.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Evaluacion;
import com.cyvafen.entitys.EvaluacionDet;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EvaluacionDetRepository extends JpaRepository<EvaluacionDet, Long> {

    List<EvaluacionDet> findByEvaluacionId(Evaluacion evaluacionId);

}
