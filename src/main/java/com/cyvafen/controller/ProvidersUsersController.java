/*
 * Serves /providersusers endpoints over UsersProveedores link rows: it lists the links for one
 * provider and creates or updates single links through repository.save. Create turns any save
 * failure into a 500 with a null body, while update lets exceptions propagate.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.UsersProveedores;
import com.cyvafen.repository.ProvidersUserRepository;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/", description = "REST ProvidersUsers")
@RequestMapping("/providersusers")
public class ProvidersUsersController {
	
	@Autowired
	ProvidersUserRepository repository;
	
	@Autowired
	OracleSPComponent spComponent;
	
	@RequestMapping(value = "/byproviderid/{id}", method = RequestMethod.GET, produces = "application/json")
	public List<UsersProveedores> getByProviderId(@PathVariable Long id){
		// Only the id is set on the provider, which is all the derived query needs to match links
		// by their provider relation.
		Proveedores p = new Proveedores(id);
		return repository.findByProveedoresId(p);
	}
	
	@RequestMapping(path = "/create", method = RequestMethod.POST)
	public ResponseEntity<?> create(@RequestBody UsersProveedores entityParam) {
		UsersProveedores result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody UsersProveedores entityParam) {
		// The body is saved as sent, its own id included; no path id is applied, unlike the agenda
		// update endpoint.
		entityParam = repository.save(entityParam);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
}
