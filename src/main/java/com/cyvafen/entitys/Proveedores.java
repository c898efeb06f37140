/*
 * Maps a provider row with its name and its list of users, which is stored in the
 * users_proveedores join table; the repositories and ProviderService load and query providers
 * through this entity.
 */
package com.cyvafen.entitys;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "proveedores")
public class Proveedores {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String nombre;
    /**
     * This side owns the link, so JPA writes the list into users_proveedores using only the
     * proveedores_id and users_id columns. UsersProveedores maps that same table as an entity.
     */
    @ManyToMany
    @JoinTable(name = "users_proveedores", joinColumns = @JoinColumn(name = "proveedores_id"),
            inverseJoinColumns = @JoinColumn(name = "users_id"))
    private List<Users> usersProveedores;

    public Proveedores() {
    }

    public Proveedores(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<Users> getUsersProveedores() {
        return usersProveedores;
    }

    public void setUsersProveedores(List<Users> usersProveedores) {
        this.usersProveedores = usersProveedores;
    }
}
