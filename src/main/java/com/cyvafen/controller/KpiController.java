/*
 * Exposes REST endpoints under /kpis over KpiRepository: list all, fetch by id, create and update.
 * Each endpoint is a single repository call. Create converts any save exception into an empty 500
 * response, while update has no handling and lets the exception propagate.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.Kpi;
import com.cyvafen.repository.KpiRepository;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/",description = "REST Kpi")
@RequestMapping("/kpis")
public class KpiController {
	Logger log = LoggerFactory.getLogger(KpiController.class);
	@Autowired
	KpiRepository repository;
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Kpi> getAll() {
		List<Kpi> result = repository.findAll();
		return result;
	}

	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Kpi getById(@PathVariable Long id) {
		// Null comes back for an id with no row, and it is returned unchanged.
		Kpi result = repository.findOne(id);
		return result;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(path = "/create", method = RequestMethod.POST)
	public ResponseEntity<?> create(@RequestBody Kpi entityParam) {
		Kpi result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			// The caller learns only that saving failed, since the body is null and the cause is
			// only printed.
			return new ResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}
	@SuppressWarnings({"rawtypes","unchecked"})
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody Kpi entityParam) {
		// save may insert when the body carries no id, so this PUT can also create a Kpi.
		entityParam = repository.save(entityParam);
		return new ResponseEntity(entityParam, HttpStatus.OK);
	}
}
