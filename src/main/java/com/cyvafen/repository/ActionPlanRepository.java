/*
 * Spring Data repository for action plans; both finders list a provider's plans, the second for
 * one Integer year only, sorted by updatedBy descending.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.PlanAccion;
import com.cyvafen.entitys.Proveedores;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActionPlanRepository extends JpaRepository<PlanAccion, Long> {

    List<PlanAccion> findByProveedorIdOrderByUpdatedByDesc(Proveedores proveedorId);

    List<PlanAccion> findByProveedorIdAndYearOrderByUpdatedByDesc(Proveedores proveedorId, Integer year);

}
