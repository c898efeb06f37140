/*
 * Spring Data repository for areas; the finder lists the areas that belong to one KPI.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Areas;
import com.cyvafen.entitys.Kpi;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AreaRepository extends JpaRepository<Areas, Long> {

    List<Areas> findByKpiId(Kpi kpiId);

}
