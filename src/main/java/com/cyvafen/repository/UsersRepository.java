/*
 * Spring Data repository for users; each finder returns the one matching user, or null when none
 * matches.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.Users;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UsersRepository extends JpaRepository<Users, Long> {

    Users findByUserNameAndPassword(String userName, String password);

    Users findUsersByUserName(String userName);

}
