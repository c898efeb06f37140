/*
 * Spring Data repository for categories; the finder lists the categories that belong to one area.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Areas;
import com.cyvafen.entitys.Categorias;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CategoryRepository extends JpaRepository<Categorias, Long> {

    List<Categorias> findByAreasId(Areas areasId);

}
