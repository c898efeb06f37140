/*
 * Serves the /scorecardprovider REST endpoints that list, fetch, create and move provider
 * scorecards through a review workflow. Status strings are read from configuration properties.
 * Each changestatus endpoint overwrites status on the posted scorecard and saves it. Only when the
 * save succeeds does it email the user types responsible for the next step. The summary endpoints
 * pass ids to the stored-procedure component and return its rows unchanged, and the rest read or
 * write through the repository.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.ScorecardProvider;
import com.cyvafen.entitys.Users;
import com.cyvafen.repository.ScoreCardProviderRepository;
import com.cyvafen.services.Helper;
import com.cyvafen.services.ProviderService;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/", description = "REST ScorecardProvider")
@RequestMapping("/scorecardprovider")
public class ScoreCardProviderController {
	Logger log = LoggerFactory.getLogger(ScoreCardProviderController.class);
	
	@Autowired
	ScoreCardProviderRepository repository;
	@Autowired
	OracleSPComponent spComponent;
	/**
	 * Injected from properties without defaults, so each key must be defined for the controller to
	 * be created. The values must match the status strings stored on scorecards, because the list
	 * queries compare them exactly.
	 */
	@Value("${com.cyvafen.scorecard.status.engerencia}")
	private String STATUS_EN_GERENCIA;
	@Value("${com.cyvafen.scorecard.status.endirecc}")
	private String STATUS_EN_DIRECCION;
	@Value("${com.cyvafen.scorecard.status.noiniciado}")
	private String STATUS_NO_INICIADO;
	@Value("${com.cyvafen.scorecard.status.rechazado}")
	private String STATUS_RECHAZADO;
	@Value("${com.cyvafen.scorecard.status.aprobado}")
	private String STATUS_APROBADO;
	@Value("${com.cyvafen.scorecard.status.publicado}")
	private String STATUS_PUBLICADO;
	
	@Autowired
	ProviderService providerService;
	
	/**
	 *  List all
	 * 
	 */
	@RequestMapping(value = "/all/{user}", method = RequestMethod.GET, produces = "application/json")
	public List<ScorecardProvider> getAll(@PathVariable String user) {
		List<ScorecardProvider> result = repository.findAll();
		return result;
	}
	
	
	/**
	 *  List all - Por status en Direccion
	 * 
	 */
	@RequestMapping(value = "/allpendingdir/{user}", method = RequestMethod.GET, produces = "application/json")
	public Collection<ScorecardProvider> getAllPendingDir(@PathVariable String user) {
		// Lists scorecards waiting on direction, newest id first.
		Collection<ScorecardProvider> result = repository.findByStatusOrderByIdDesc(STATUS_EN_DIRECCION);
		return result;
	}
	
	
	/**
	 *  List all - Por status en Gerencia
	 * 
	 */
	@RequestMapping(value = "/allpendingger/{user}", method = RequestMethod.GET, produces = "application/json")
	public Collection<ScorecardProvider> getAllPendingGer(@PathVariable String user) {
		// Lists scorecards waiting on management, newest id first.
		Collection<ScorecardProvider> result = repository.findByStatusOrderByIdDesc(STATUS_EN_GERENCIA);
		return result;
	}
	
	/**
	 *  List all - Por status no iniciado, rechazado, aprobado o publicado
	 * 
	 */
	@RequestMapping(value = "/allpendingcm/{user}", method = RequestMethod.GET, produces = "application/json")
	public Collection<ScorecardProvider> getAllPendingCM(@PathVariable String user) {
		// The contract-management view covers four statuses in one IN query: not started,
		// rejected, approved and published.
		Collection<ScorecardProvider> result = repository.findByStatusInOrderByIdDesc(Arrays.asList(STATUS_NO_INICIADO, STATUS_RECHAZADO, STATUS_APROBADO, STATUS_PUBLICADO));
		return result;
	}
	
	/**
	 *  Get by id
	 * 
	 */
	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = "application/json")
	public ScorecardProvider getById(@PathVariable final Long id) {
		return repository.findOne(id);
	}
	
	@RequestMapping(path="/scoreproviderarearesum/{scoreProviderId}", method = RequestMethod.GET)
	public ResponseEntity<?> getAreaScoreResum(@PathVariable Integer scoreProviderId){
		
		// Raw rows from the stored procedure, returned without mapping to a DTO.
		List result = spComponent.getAreaScoreResum(scoreProviderId);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path="/scoreresumlastmonths/{providerId}/{year}", method = RequestMethod.GET)
	public ResponseEntity<?> getScoreResumLastMonths(@PathVariable Integer providerId, @PathVariable Integer year){
		
		// Year-level summary rows from the stored procedure for one provider, returned as
		// received.
		List result = spComponent.getScoreResumLastMonths(providerId, year);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path="/scoreprovidercategory/{scoreProviderId}/{areaId}", method = RequestMethod.GET)
	public ResponseEntity<?> getScoreproviderCategory(@PathVariable Integer scoreProviderId,
			@PathVariable Integer areaId){
		
		// Per-category rows for one scorecard and one area, returned as received.
		List result = spComponent.getScoreByCategory(scoreProviderId, areaId);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}	
	
	/**
	 *  Get by provider, year and month
	 * 
	 */
	@RequestMapping(value = "/validateexistsscore/{proveedorId}/{year}/{month}", method = RequestMethod.GET, produces = "application/json")
	public Collection<ScorecardProvider> validateExists(@PathVariable Long proveedorId, @PathVariable Integer year,
			@PathVariable Integer month) {
		Proveedores proveedores = new Proveedores(proveedorId);
		// Month and year are stored as strings here, converted with String.valueOf, so month 3 is
		// matched as "3", not "03". Note the finder takes month before year.
		Collection<ScorecardProvider> result = repository.findByProveedoresIdAndMonthAndYear(proveedores, String.valueOf(month), String.valueOf(year));
		return result;
	}
	
	@RequestMapping( path = "/changestatusdir", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changestatusdir(@RequestBody ScorecardProvider entityParam) {
		// Status is forced before the save, so any status in the posted body is ignored. The whole
		// posted entity is what gets saved.
		entityParam.setStatus(STATUS_EN_DIRECCION);
		try {
			repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// Runs outside the try block. A body without proveedoresId, or a failing email, surfaces
		// as an error after the new status has already been saved. Directors are notified.
		providerService.sendEmailsNotification(entityParam.getProveedoresId().getId(), entityParam, 
			Arrays.asList(Users.USER_TYPE_DIRECTOR), Helper.CHANGE_STATUS_DIR, null);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	@RequestMapping( path = "/changestatusger", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changestatusger(@RequestBody ScorecardProvider entityParam) {
		// Moves the scorecard to the management step; the notice below goes to managers.
		entityParam.setStatus(STATUS_EN_GERENCIA);
		try {
			repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		providerService.sendEmailsNotification(entityParam.getProveedoresId().getId(), entityParam, Arrays.asList(
				Users.USER_TYPE_GERENTE), Helper.CHANGE_STATUS_GER, null);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	@RequestMapping( path = "/changestatuaprob", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changestatusaprob(@RequestBody ScorecardProvider entityParam) {
		// Approval sends the notice back to contract management.
		entityParam.setStatus(STATUS_APROBADO);
		try {
			repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		providerService.sendEmailsNotification(entityParam.getProveedoresId().getId(), entityParam,
				Arrays.asList(Users.USER_TYPE_CONTRACT_MANAGEMENT), Helper.CHANGE_STATUS_APR, null);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	@RequestMapping( path = "/changestatusrej", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changestatusrej(@RequestBody ScorecardProvider entityParam) {
		// Rejection also notifies contract management, with the rejection template.
		entityParam.setStatus(STATUS_RECHAZADO);
		try {
			repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		providerService.sendEmailsNotification(entityParam.getProveedoresId().getId(), entityParam, Arrays.asList(
				Users.USER_TYPE_CONTRACT_MANAGEMENT), Helper.CHANGE_STATUS_REJ, null);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}

	@RequestMapping( path = "/changestatuspublic", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changestatuspublic(@RequestBody ScorecardProvider entityParam) {
		// Publishing is the one transition that notifies five user types, including internal
		// clients and the provider itself.
		entityParam.setStatus(STATUS_PUBLICADO);
		try {
			repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		providerService.sendEmailsNotification(entityParam.getProveedoresId().getId(), entityParam, Arrays.asList(
			Users.USER_TYPE_CONTRACT_MANAGEMENT, Users.USER_TYPE_GERENTE, Users.USER_TYPE_DIRECTOR,
			Users.USER_TYPE_INTERNAL_CLIENT, Users.USER_TYPE_PROVIDER), Helper.CHANGE_STATUS_PUB, null);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	/**
	 * Saves the posted scorecard as sent, with no status forced and no email. It returns the
	 * instance that save hands back, which carries any generated id.
	 */
	@RequestMapping( path = "/create", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> create(@RequestBody ScorecardProvider entityParam) {
		ScorecardProvider result = null;
		try {
			
			result = repository.save(entityParam);
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	/**
	 * No try block here, unlike create, so save failures go to Spring's default error handling
	 * instead of an explicit 500. Returns the saved instance.
	 */
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody ScorecardProvider entityParam) {
		entityParam = repository.save(entityParam);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}

}
