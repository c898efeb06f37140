/*
 * Maps each row of the users_proveedores join table as its own entity, so a user-provider link can
 * be read together with its creation and update times. ProviderService walks these links to find
 * which users to mail.
 */
package com.cyvafen.entitys;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "users_proveedores")
public class UsersProveedores {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Both fields hold entities, not ids; a query on proveedoresId that uses a Proveedores holding
     * only an id matches rows by that id.
     */
    @ManyToOne
    @JoinColumn(name = "users_id")
    private Users usersId;
    @ManyToOne
    @JoinColumn(name = "proveedores_id")
    private Proveedores proveedoresId;
    /**
     * Links added through Proveedores.usersProveedores write only the two id columns, so these
     * times can be null.
     */
    private Date createdDate;
    private Date updatedDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Users getUsersId() {
        return usersId;
    }

    public void setUsersId(Users usersId) {
        this.usersId = usersId;
    }

    public Proveedores getProveedoresId() {
        return proveedoresId;
    }

    public void setProveedoresId(Proveedores proveedoresId) {
        this.proveedoresId = proveedoresId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
