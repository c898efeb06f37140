/*
 * Spring Data repository for scorecards. It lists cards by one status or by any of several,
 * highest id first, and finds a provider's cards for a month and year given as text.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.ScorecardProvider;

import java.util.Collection;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ScoreCardProviderRepository extends JpaRepository<ScorecardProvider, Long> {

    Collection<ScorecardProvider> findByStatusOrderByIdDesc(String status);

    Collection<ScorecardProvider> findByStatusInOrderByIdDesc(Collection<String> status);

    Collection<ScorecardProvider> findByProveedoresIdAndMonthAndYear(Proveedores proveedoresId, String month, String year);

}
