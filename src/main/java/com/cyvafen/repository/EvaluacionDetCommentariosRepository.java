/*
 * Spring Data repository for comments on evaluation detail rows; the finder returns every comment
 * attached to one detail row.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.EvaluacionDet;
import com.cyvafen.entitys.EvaluacionDetCommentarios;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EvaluacionDetCommentariosRepository extends JpaRepository<EvaluacionDetCommentarios, Long> {

    List<EvaluacionDetCommentarios> findByEvaluacionDetId(EvaluacionDet evaluacionDetId);

}
