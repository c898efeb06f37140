/*
 * Spring Data repository for a provider's monthly evaluations. Both finders match provider, year
 * and month exactly as given, and the first also requires the createdBy text to be equal.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.EvaluacionProveedor;
import com.cyvafen.entitys.Proveedores;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EvaluacionProveedorRepository extends JpaRepository<EvaluacionProveedor, Long> {

    List<EvaluacionProveedor> findByProveedoresIdAndYearAndMonthAndCreatedBy(Proveedores proveedoresId, String year, String month,
            String createdBy);

    List<EvaluacionProveedor> findByProveedoresIdAndYearAndMonth(Proveedores proveedoresId, String year, String month);

}
