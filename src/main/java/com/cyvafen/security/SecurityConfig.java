/*
 * configure(HttpSecurity) decides which routes need a login, and
 * configure(AuthenticationManagerBuilder) decides how a login is checked. The lookup only runs
 * when a request reaches a protected route carrying Basic credentials.
 */
package com.cyvafen.security;

import com.cyvafen.entitys.Users;
import com.cyvafen.repository.UsersRepository;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.encoding.Md5PasswordEncoder;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * HTTP Basic against the users table (MD5 hex passwords, as AuthHelper makes them) for /me/**;
 * every other route stays open.
 */
@Configuration
public class SecurityConfig extends WebSecurityConfigurerAdapter {

    @Autowired
    UsersRepository repository;

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        http.csrf().disable()
                .authorizeRequests().antMatchers("/me/**").authenticated().anyRequest().permitAll()
                .and().httpBasic();
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        auth.userDetailsService(userName -> {
            // The user is looked up by name only; the encoder then hashes the presented password
            // with MD5 and compares it with the stored hex.
            Users u = repository.findUsersByUserName(userName);
            if (u == null) {
                throw new UsernameNotFoundException(userName);
            }
            // No authorities are granted, because the only rule is authenticated(), not a role
            // check.
            return new User(u.getUserName(), u.getPassword(), Collections.emptyList());
        }).passwordEncoder(new Md5PasswordEncoder());
    }
}
