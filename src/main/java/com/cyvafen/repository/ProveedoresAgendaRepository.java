/*
 * Spring Data repository for provider agenda entries. The finders narrow one provider's entries
 * step by step: first by Integer year, then also by the esRelevante flag.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.ProveedorAgenda;
import com.cyvafen.entitys.Proveedores;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProveedoresAgendaRepository extends JpaRepository<ProveedorAgenda, Long> {

    List<ProveedorAgenda> findByProveedorId(Proveedores proveedorId);

    List<ProveedorAgenda> findByProveedorIdAndYear(Proveedores proveedorId, Integer year);

    List<ProveedorAgenda> findByProveedorIdAndYearAndEsRelevante(Proveedores proveedorId, Integer year, Boolean esRelevante);

}
