/*
 * Maps a login account with its name, password hash, display name, email and a user type.
 * ProviderService uses the user type to decide which notifications the account receives, and the
 * session field exists only in memory.
 */
package com.cyvafen.entitys;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "users")
public class Users {

    /**
     * These are the userType values in use. ProviderService mails only linked users whose userType
     * is in the list it is given, so a misspelt type simply receives no mail.
     */
    public static final String USER_TYPE_CONTRACT_MANAGEMENT = "CONTRACT_MANAGEMENT";
    public static final String USER_TYPE_PROVIDER = "PROVIDER";
    public static final String USER_TYPE_INTERNAL_CLIENT = "INTERNAL_CLIENT";
    public static final String USER_TYPE_DIRECTOR = "DIRECTOR";
    public static final String USER_TYPE_GERENTE = "GERENTE";

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String userName;
    /**
     * Holds the lower-case hex MD5 of the password, which is the form that SecurityConfig's
     * encoder and AuthHelper compare against.
     */
    private String password;
    private String nombre;
    private String email;
    private String userType;
    /**
     * Not mapped to a column, so it is never stored or loaded and is null on every entity read
     * from the database.
     */
    @Transient
    private String session;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
