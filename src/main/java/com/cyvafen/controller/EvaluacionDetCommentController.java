/*
 * Offers REST endpoints under /evaluaciondetcomment for the comments attached to evaluation detail
 * rows: list all, fetch by id, list the comments of one detail, create and update. Every handler
 * delegates to EvaluacionDetCommentariosRepository. The by-detail lookup wraps the path id in an
 * EvaluacionDet so that the repository query can match on it. Create catches save failures and
 * answers with an empty 500, while update returns whatever save produced and lets its exceptions
 * escape.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.EvaluacionDet;
import com.cyvafen.entitys.EvaluacionDetCommentarios;
import com.cyvafen.repository.EvaluacionDetCommentariosRepository;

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
@Api(value = "/",description = "REST EvaluacionDetCommentarios")
@RequestMapping("/evaluaciondetcomment")
public class EvaluacionDetCommentController {

	Logger log = LoggerFactory.getLogger(EvaluacionDetCommentController.class);
	@Autowired
	EvaluacionDetCommentariosRepository repository;
	
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<EvaluacionDetCommentarios> getAll() {
		List<EvaluacionDetCommentarios> result = repository.findAll();
		return result;
	}

	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public EvaluacionDetCommentarios getById(@PathVariable Long id) {
		// When no comment has this id, null is returned to the client as the result.
		EvaluacionDetCommentarios result = repository.findOne(id);
		return result;
	}

	@RequestMapping(value = "/byevaluaciondetid/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public List<EvaluacionDetCommentarios> getByEvaluacionDetId(@PathVariable Long id) {
		// An EvaluacionDet holding only the path id is enough to key the query. For example,
		// /byevaluaciondetid/12 returns the comments whose detail is the one with id 12.
		EvaluacionDet det=new EvaluacionDet(id);
		List<EvaluacionDetCommentarios> result = repository.findByEvaluacionDetId(det);
		return result;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(path = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<?> create(@RequestBody EvaluacionDetCommentarios entityParam) {
		EvaluacionDetCommentarios result = null;
		try {
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including an invalid body rejected by save, ends as HTTP 500 with a
			// null body.
			return new ResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}
	@SuppressWarnings({"rawtypes","unchecked"})
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody EvaluacionDetCommentarios entityParam) {
		// No error handling here, so a save exception propagates out of the handler instead of
		// giving a 500 body.
		entityParam = repository.save(entityParam);
		return new ResponseEntity(entityParam, HttpStatus.OK);
	}
}
