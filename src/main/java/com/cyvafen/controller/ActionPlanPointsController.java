/*
 * Exposes REST endpoints under /actionplanpoints for PlanAccionDet records through
 * ActionPlanPointsRepository. Listing, lookup by id, lookup by plan and create follow the same
 * pattern as the action plan controller. The update endpoint saves the record and then asks
 * ProviderService to send notification emails to the provider of the record's plan, so every
 * successful update also triggers mail.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.PlanAccion;
import com.cyvafen.entitys.PlanAccionDet;
import com.cyvafen.entitys.Users;
import com.cyvafen.repository.ActionPlanPointsRepository;
import com.cyvafen.services.Helper;
import com.cyvafen.services.ProviderService;

import io.swagger.annotations.Api;

import java.util.Arrays;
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
@RequestMapping("/actionplanpoints")
public class ActionPlanPointsController {

    Logger log = LoggerFactory.getLogger(ActionPlanPointsController.class);

    @Autowired
    ActionPlanPointsRepository repository;

    @Autowired
    ProviderService providerService;

    @RequestMapping(value = "/all",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<PlanAccionDet> getAll() {
        List<PlanAccionDet> result = repository.findAll();
        return result;
    }

    @RequestMapping(value = "/byid/{id}",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public PlanAccionDet getById(@PathVariable Long id) {
        // Logs the id and the record that was found. The returned value comes from a second
        // findOne call with the same id.
        log.info("PLANID: GETTED {}", id);
        PlanAccionDet r = repository.findOne(id);
        log.info("Resultado Plan Accion:{} ", r);
        return repository.findOne(id);
    }

    @RequestMapping(value = "/byplanid/{id}",
        method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE})
    public List<PlanAccionDet> getByPlanId(@PathVariable Long id) {
        // The repository query takes a plan entity, so a placeholder carrying only the id is built
        // from the path value.
        PlanAccion plan = new PlanAccion();
        plan.setId(id);
        return repository.findByPlanAccionIdOrderByCreatedDateDesc(plan);
    }

    @RequestMapping(path = "/create",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE,
            consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<?> create(@RequestBody PlanAccionDet entityParam) {
        // Any exception from save is printed and answered with 500 and a null body. Otherwise the
        // response is 200 with the saved record.
        PlanAccionDet result = null;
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
    public ResponseEntity<?> update(@RequestBody PlanAccionDet entityParam) {
        // The save happens first, and the provider id is then read through the saved record's plan
        // and that plan's provider. Both links must be set, or the chain throws a
        // NullPointerException after the record is already stored. The mail goes to
        // contract-management and provider user types with the
        // Helper.USER_QUIZ_REMINDER_ACTION_PLAN constant and a null final argument.
        entityParam = repository.save(entityParam);

        //Envio de correo
        providerService.sendEmailsNotification(entityParam.getPlanAccionId().getProveedorId().getId(),
                entityParam,
                Arrays.asList(Users.USER_TYPE_CONTRACT_MANAGEMENT,
                        Users.USER_TYPE_PROVIDER),
                Helper.USER_QUIZ_REMINDER_ACTION_PLAN,
                null);

        // Returns 200 with the saved record. A failure in save or in sending mail propagates to
        // Spring's exception handling instead.
        return new ResponseEntity<Object>(entityParam,HttpStatus.OK);
    }

}
