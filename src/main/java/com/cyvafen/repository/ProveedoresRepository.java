/*
 * Spring Data repository for providers; the finder returns the providers whose usersProveedores
 * list includes the given user.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.Users;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProveedoresRepository extends JpaRepository<Proveedores, Long> {

    List<Proveedores> findByUsersProveedoresContaining(Users user);

}
