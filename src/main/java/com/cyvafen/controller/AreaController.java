/*
 * Exposes REST endpoints under /areas for Areas records through AreaRepository, covering listing,
 * lookup by id, lookup by kpi, create and update. Two handlers share the name getByKpiId: one
 * takes a Kpi JSON body by POST, the other takes a kpi id in the path by GET. Both pass a Kpi to
 * the same repository query.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.Areas;
import com.cyvafen.entitys.Kpi;
import com.cyvafen.repository.AreaRepository;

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
@Api(value = "/", description = "REST Areas")
@RequestMapping("/areas")
public class AreaController {

    Logger log = LoggerFactory.getLogger(AreaController.class);

    @Autowired
    AreaRepository repository;

    @RequestMapping(value = "/all",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<Areas> getAll() {
        List<Areas> result = repository.findAll();
        return result;
    }

    @RequestMapping(value = "/byid/{id}",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public Areas getById(@PathVariable Long id) {
        // Returns whatever findOne yields for the id as the response body.
        return repository.findOne(id);
    }
    
    @RequestMapping(value = "/bykpiid",
            method = RequestMethod.POST,
            produces = {MediaType.APPLICATION_JSON_VALUE})
	public List<Areas> getByKpiId(@RequestBody Kpi kpi) {

		// The posted Kpi goes to the query unchanged. The GET variant below builds one from the
		// path id instead.
		return repository.findByKpiId(kpi);
	}

	@RequestMapping(value = "/byKpiId/{id}", method = RequestMethod.GET, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	public List<Areas> getByKpiId(@PathVariable Long id) {

		// A Kpi that holds only the id serves as the query argument, and its other fields stay
		// unset.
		Kpi kpi = new Kpi();
		kpi.setId(id);

		return repository.findByKpiId(kpi);
	}

    @RequestMapping(path = "/create",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE,
            consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<?> create(@RequestBody Areas entityParam) {
        // Any exception from save is printed and turned into 500 with a null body. Otherwise the
        // response is 200 with the entity as save returned it.
        Areas result = null;
        try {
            result = repository.save(entityParam);
        }catch (Exception e){
            e.printStackTrace();
            return new ResponseEntity<Object>(null,HttpStatus.INTERNAL_SERVER_ERROR);
        }
        return new ResponseEntity<Object>(result,HttpStatus.OK);
    }

    @RequestMapping(path = "/update",
        method = RequestMethod.PUT)
    public ResponseEntity<?> update(@RequestBody Areas entityParam) {
        // There is no try block here, so a failing save propagates to Spring's exception handling
        // rather than producing the explicit 500 used by create.
        entityParam = repository.save(entityParam);
        return new ResponseEntity<Object>(entityParam,HttpStatus.OK);
    }

}
