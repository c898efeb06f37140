/*
 * Spring Data repository for action-plan detail rows; the finder returns one plan's details with
 * the newest createdDate first.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.PlanAccion;
import com.cyvafen.entitys.PlanAccionDet;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActionPlanPointsRepository extends JpaRepository<PlanAccionDet, Long> {

    List<PlanAccionDet> findByPlanAccionIdOrderByCreatedDateDesc(PlanAccion planAccionId);

}
