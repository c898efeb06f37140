/*
 * Returns the stored Users record of whoever is signed in on the request, with the password
 * blanked and the HTTP session id attached.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.Users;
import com.cyvafen.repository.UsersRepository;

import io.swagger.annotations.Api;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/",description = "REST Me")
@RequestMapping("/me")
public class MeController {
Logger log = LoggerFactory.getLogger(MeController.class);
	
	@Autowired
	UsersRepository repository;
	
	@RequestMapping(value = "/", method = RequestMethod.GET	
	        )
	@ResponseBody
	public Users currentUserNameSimple(HttpServletRequest request,HttpSession session) {
		
		// getUserPrincipal is null for an unauthenticated request, so the name lookups below
		// require an authenticated caller.
		Principal principal = request.getUserPrincipal();
		
		log.info("User: {}"+ principal.getName()); 
		
		log.info("User: {}", principal.getName());
		log.info("Session: {}",session.getId()); 
		
		// When no stored user has the principal's name, u is null and the next call throws a
		// NullPointerException.
		Users u=repository.findUsersByUserName(principal.getName()); 
		// no regresar el password del usuario
		u.setPassword("");
		// The session id rides on the returned object so the client can see which session served
		// it.
		u.setSession(session.getId());
		return u;
	    
	}
}
