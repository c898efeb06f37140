/*
 * Spring Data repository for user-provider links; ProviderService reads one provider's links
 * through it to reach that provider's users.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.UsersProveedores;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProvidersUserRepository extends JpaRepository<UsersProveedores, Long> {

    List<UsersProveedores> findByProveedoresId(Proveedores proveedoresId);

}
