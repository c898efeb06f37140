/*
 * Serves REST endpoints under /providersschedule that read and write ProveedorAgenda records
 * through ProveedoresAgendaRepository. Lookups by provider build a Proveedores that carries only
 * the path id and pass it to derived repository queries, optionally narrowed by year and by the
 * relevance flag. Create and update both end in repository.save, and update first copies the path
 * id onto the body.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.ProveedorAgenda;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.repository.ProveedoresAgendaRepository;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/", description = "REST Proveiders schedule")
@RequestMapping("/providersschedule")
public class ProveedoresAgendaController {
	
	Logger log = LoggerFactory.getLogger(ProveedoresAgendaController.class);
	@Autowired
	ProveedoresAgendaRepository repository;
	
	@Autowired
	OracleSPComponent spComponent;
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = "application/json")
	public List<ProveedorAgenda> getAll(){
		return repository.findAll();
	}
	
	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = "application/json")
	public ProveedorAgenda getById(@PathVariable Long id){
		// findOne yields null when no record has this id, so the caller gets an empty body with
		// status 200 rather than an error.
		return repository.findOne(id);
	}
	
	@RequestMapping(path = "/create", method = RequestMethod.POST)
	public ResponseEntity<?> create(@RequestBody ProveedorAgenda entityParam) {
		ProveedorAgenda result = null;
		// Any exception from save is caught here, its stack trace printed, and a 500 with a null
		// body returned instead of the saved entity.
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/update/{id}", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@PathVariable Long id, @RequestBody ProveedorAgenda entityParam) {
		// The path id overrides whatever id the body carried, so the save targets the record named
		// in the URL.
		entityParam.setId(id);
		// Unlike create, there is no try/catch, so a failing save propagates to Spring's default
		// error handling.
		entityParam = repository.save(entityParam);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/byproviderid/{id}", method = RequestMethod.GET, produces = "application/json")
	public List<ProveedorAgenda> getByProviderId(@PathVariable("id") Long providerId){
		// The stub provider only needs its id, because the derived query matches on the provider
		// relation of each agenda entry.
		return repository.findByProveedorId(new Proveedores(providerId));
	}
	
	@RequestMapping(value = "/byprovideridyear/{providerId}/{year}", method = RequestMethod.GET, produces = "application/json")
	public List<ProveedorAgenda> getByProviderIdYear(@PathVariable Long providerId, @PathVariable Integer year){
		return repository.findByProveedorIdAndYear(new Proveedores(providerId), year);
	}
	
	@RequestMapping(value = "/byprovideridyearrelevant/{providerId}/{year}", method = RequestMethod.GET, produces = "application/json")
	public List<ProveedorAgenda> getByProviderIdYearRelevants(@PathVariable Long providerId, @PathVariable Integer year){
		// Passing Boolean.TRUE limits the year's entries for this provider to those flagged as
		// relevant.
		return repository.findByProveedorIdAndYearAndEsRelevante(new Proveedores(providerId), year, Boolean.TRUE);
	}
	
	/**
	 * Runs the same query as /byprovideridyear under a second path, as an overload of
	 * getByProviderId.
	 */
	@RequestMapping(value = "/byproviderid/{providerId}/{year}", method = RequestMethod.GET, produces = "application/json")
	public List<ProveedorAgenda> getByProviderId(@PathVariable Long providerId, @PathVariable Integer year){
		return repository.findByProveedorIdAndYear(new Proveedores(providerId), year);
	}
}
