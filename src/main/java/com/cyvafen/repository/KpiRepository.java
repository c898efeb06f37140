/*
 * Spring Data repository for KPIs, with only the inherited CRUD methods.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Kpi;

import org.springframework.data.jpa.repository.JpaRepository;

public interface KpiRepository extends JpaRepository<Kpi, Long> {
}
