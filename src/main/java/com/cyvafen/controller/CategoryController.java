/*
 * Exposes REST endpoints under /categorias that pass each request straight to CategoryRepository:
 * list all, fetch one by id, filter by area, create and update. Area filtering has two entry
 * points, a POST taking an area body and a GET that builds an area holding only the path id, and
 * both reach the same repository query. Create and update both call save; create turns any
 * exception into an empty 500 response, while update lets the exception leave the method.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.Areas;
import com.cyvafen.entitys.Categorias;
import com.cyvafen.repository.CategoryRepository;

import io.swagger.annotations.Api;

import java.util.List;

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
@Api(value = "/",description = "REST Categorias")
@RequestMapping("/categorias")
public class CategoryController {

	@Autowired
	CategoryRepository repository;
	
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Categorias> getAll() {
		List<Categorias> result = repository.findAll();
		return result;
	}

	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Categorias getById(@PathVariable Long id) {
		// findOne yields null when no row has this id, and the endpoint returns that null as it
		// is.
		Categorias result = repository.findOne(id);
		return result;
	}

	
	
	@RequestMapping(value = "/byareaid", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Categorias> getByAreaId(@RequestBody Areas area) {
		List<Categorias> result = repository.findByAreasId(area);
		return result;
	}
	
	@RequestMapping(value = "/byAreaId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Categorias> getByAreaId(@PathVariable Long id) {
		// The Areas built here carries only the id, and the repository query takes it as the area
		// to match. For example, GET /categorias/byAreaId/7 queries with an Areas whose id is 7.
		Areas area = new Areas();
		area.setId(id);
		List<Categorias> result = repository.findByAreasId(area);
		return result;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(path = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE )
	public ResponseEntity<?> create(@RequestBody Categorias entityParam) {
		Categorias result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is printed and swallowed, so the caller gets HTTP 500 with no body and
			// none of the error detail.
			return new ResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}
	@SuppressWarnings({"rawtypes","unchecked"})
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody Categorias entityParam) {
		// save decides for itself whether to insert or update, so nothing here checks that the
		// entity already exists.
		entityParam = repository.save(entityParam);
		return new ResponseEntity(entityParam, HttpStatus.OK);
	}
}
