/*
 * Provides REST endpoints under /evaluaciondet for evaluation detail rows, backed by
 * EvaluacionDetRepository: list all, fetch by id, list the details of one evaluation, create and
 * update. The per-evaluation lookup wraps the path id in an Evaluacion before querying. Create
 * turns save failures into an empty 500 response, while update returns the saved entity and lets
 * exceptions propagate.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.Evaluacion;
import com.cyvafen.entitys.EvaluacionDet;
import com.cyvafen.repository.EvaluacionDetRepository;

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
@Api(value = "/",description = "REST EvaluacionDet")
@RequestMapping("/evaluaciondet")
public class EvaluacionDetController {

	@Autowired
	EvaluacionDetRepository repository;
	
	@Autowired
	OracleSPComponent orclSp;
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<EvaluacionDet> getAll() {
		List<EvaluacionDet> result = repository.findAll();
		return result;
	}

	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public EvaluacionDet getById(@PathVariable Long id) {
		// The result is null for a missing id and is returned as is.
		EvaluacionDet result = repository.findOne(id);
		return result;
	}

	
	
	@RequestMapping(value = "/byevalid/{evaluacionId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<EvaluacionDet> getByEvaluacionId(@PathVariable Long evaluacionId) {
		// The Evaluacion built from the path id serves only as the match key. For example,
		// /byevalid/4 lists the details of evaluation 4.
		List<EvaluacionDet> result = repository.findByEvaluacionId(new Evaluacion(evaluacionId));
		return result;
	}
	
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(path = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<?> create(@RequestBody EvaluacionDet entityParam) {
		EvaluacionDet result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			// The error is printed, not rethrown, so clients see only a 500 status with an empty
			// body.
			return new ResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}
	
	@SuppressWarnings({"rawtypes","unchecked"})
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody EvaluacionDet entityParam) {
		// The returned entity is the one save produced, which may differ from the instance that
		// was passed in.
		entityParam = repository.save(entityParam);
		return new ResponseEntity(entityParam, HttpStatus.OK);
	}
}
