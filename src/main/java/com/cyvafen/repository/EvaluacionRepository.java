/*
 * Spring Data repository for evaluations; the finder returns the evaluations that belong to one
 * provider evaluation.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Evaluacion;
import com.cyvafen.entitys.EvaluacionProveedor;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EvaluacionRepository extends JpaRepository<Evaluacion, Long> {

    List<Evaluacion> findByEvaluacionProveedor(EvaluacionProveedor evaluacionProveedor);

}
