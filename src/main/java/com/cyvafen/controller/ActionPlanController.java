/*
 * Exposes REST endpoints under /actionplan that read and write PlanAccion records through
 * ActionPlanRepository. Reads return the entities directly as JSON. Lookups by provider build a
 * Proveedores that holds only the id and pass it to the repository query. Create catches save
 * failures and answers 500, while update lets exceptions propagate to Spring's error handling.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.PlanAccion;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.repository.ActionPlanRepository;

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
@Api(value = "/", description = "REST ActionPlan")
@RequestMapping("/actionplan")
public class ActionPlanController {

    Logger log = LoggerFactory.getLogger(ActionPlanController.class);

    @Autowired
    ActionPlanRepository repository;

    @RequestMapping(value = "/all",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<PlanAccion> getAll() {
        List<PlanAccion> result = repository.findAll();
        return result;
    }

    @RequestMapping(value = "/byid/{id}",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public PlanAccion getById(@PathVariable Long id) {
        // Logs the requested id and the plan that was found. The value returned comes from a
        // separate findOne call with the same id.
        log.info("PLANID: GETTED {}", id);
        PlanAccion r = repository.findOne(id);
        log.info("Resultado Plan Accion:{} ", r);
        return repository.findOne(id);
    }

    @RequestMapping(value = "/byproviderid/{id}",
            method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<PlanAccion> getByProviderId(@PathVariable Long id) {
        // The repository query takes a provider entity, so a placeholder carrying only the id
        // stands in for the full record, and its other fields stay unset.
        Proveedores proveedores=new Proveedores();
        proveedores.setId(id);
        return repository.findByProveedorIdOrderByUpdatedByDesc(proveedores);
    }

    @RequestMapping(value = "/byProviderIdAndYear/{id}/{year}",
            method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<PlanAccion> getByProviderIdAndYear(@PathVariable Long id,@PathVariable Integer year) {
        // Uses the same id-only provider placeholder as above, with the path year passed as a
        // second query argument.
        Proveedores proveedores=new Proveedores();
        proveedores.setId(id);
        return repository.findByProveedorIdAndYearOrderByUpdatedByDesc(proveedores,year);
    }

    @RequestMapping(path = "/create",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE,
            consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<?> create(@RequestBody PlanAccion entityParam) {
        // Any exception from save is printed to stderr and turned into a 500 with a null body. On
        // success the response is 200 with the entity exactly as save returned it, including any
        // values save filled in.
        PlanAccion result = null;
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
    public ResponseEntity<?> update(@RequestBody PlanAccion entityParam) {
        // There is no consumes restriction and no try block, so a failing save propagates out of
        // the handler and Spring's exception handling produces the response.
        entityParam = repository.save(entityParam);
        return new ResponseEntity<Object>(entityParam,HttpStatus.OK);
    }

}
