/*
 * Serves REST endpoints under /evaluacion backed by EvaluacionRepository: list all, fetch by id,
 * list the evaluations of one provider evaluation, create and update. The provider lookup builds
 * an EvaluacionProveedor from the path id and stamps the path username on it as creator before
 * handing it to the repository query. Create wraps save so that any failure becomes an empty 500,
 * while update calls save directly and lets errors propagate.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.Evaluacion;
import com.cyvafen.entitys.EvaluacionProveedor;
import com.cyvafen.repository.EvaluacionRepository;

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
@Api(value = "/",description = "REST Evaluacion")
@RequestMapping("/evaluacion")
public class EvaluacionController {

	@Autowired
	EvaluacionRepository repository;
	
	@Autowired
	OracleSPComponent orclSp;
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Evaluacion> getAll() {
		List<Evaluacion> result = repository.findAll();
		return result;
	}

	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Evaluacion getById(@PathVariable Long id) {
		// Gives null for an unknown id, and the endpoint returns that null unchanged.
		Evaluacion result = repository.findOne(id);
		return result;
	}

	
	
	@RequestMapping(value = "/byevalprovid/{evalProviderId}/{username}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<Evaluacion> getByEvalProviderId(@PathVariable Long evalProviderId,@PathVariable String username) {
		// This EvaluacionProveedor holds only the path id and, after the next line, the username
		// as createdBy. For example, GET /evaluacion/byevalprovid/5/user1 queries with id 5 and
		// creator user1.
		EvaluacionProveedor p= new EvaluacionProveedor(evalProviderId);
		p.setCreatedBy(username);
		List<Evaluacion> result = repository.findByEvaluacionProveedor(p);
		return result;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(path = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<?> create(@RequestBody Evaluacion entityParam) {
		Evaluacion result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace goes to standard error, and the caller gets a bodiless 500 instead
			// of the exception.
			return new ResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}
	
	@SuppressWarnings({"rawtypes","unchecked"})
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody Evaluacion entityParam) {
		// Unlike create, this has no catch, so a failed save propagates out of the handler.
		entityParam = repository.save(entityParam);
		return new ResponseEntity(entityParam, HttpStatus.OK);
	}
	
	
	
}
