/*
 * Serves /proveedores endpoints that store Proveedores records, link them to users, return report
 * lists from OracleSPComponent and send a welcome notification. Create and update detach the users
 * list from the request body, save the provider, then write one UsersProveedores row per user, so
 * the provider is saved before any link that points to it. The report endpoints pass path values
 * straight to spComponent, some with a fixed second argument of 0, and return the raw list with
 * status 200. sendWelcome collects stored file paths for the provider, reloads the provider and
 * hands both to ProviderService with five user types as recipients.
 */
package com.cyvafen.controller;

import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.entitys.FileItem;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.Users;
import com.cyvafen.entitys.UsersProveedores;
import com.cyvafen.repository.FileItemRepository;
import com.cyvafen.repository.ProveedoresRepository;
import com.cyvafen.repository.ProvidersUserRepository;
import com.cyvafen.services.Helper;
import com.cyvafen.services.ProviderService;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "/", description = "REST Proveedores")
@RequestMapping("/proveedores")
public class ProveedoresController {
	
	@Autowired
	ProveedoresRepository repository;
	
	@Autowired
	ProvidersUserRepository repositoryUserProvider;
	
	@Autowired
	OracleSPComponent spComponent;
	
	@Autowired
	Helper helper;
	
	@Autowired
	FileItemRepository fileItemRepository;
	
	@Autowired
	ProviderService providerService;
	
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = "application/json")
	public List<Proveedores> getAll(){
		return repository.findAll();
	}
	
	@RequestMapping(value = "/byuserall/{id}", method = RequestMethod.GET, produces = "application/json")
	public List<Proveedores> getAllByUser(@PathVariable Long id){
		// A Users holding only the id is enough for the derived query, which matches providers
		// whose usersProveedores collection contains this user.
		Users user = new Users();
		user.setId(id);
	
		return repository.findByUsersProveedoresContaining(user);
	}
	
	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = "application/json")
	public Proveedores getById(@PathVariable Long id){
		return repository.findOne(id);
	}
	
	@RequestMapping(path = "/create", method = RequestMethod.POST)
	public ResponseEntity<?> create(@RequestBody Proveedores entityParam) {
		
		try {		
			// The users list is held aside and cleared on the entity so the provider row is saved
			// without it; the links are written afterwards as separate UsersProveedores rows.
			List<Users> l = entityParam.getUsersProveedores();
			entityParam.setUsersProveedores(null);
			repository.save(entityParam);
			
			// If the body had no users list, l is null and the loop throws, which this catch turns
			// into a 500.
			saveUsersProviders(entityParam, l);
			
		} catch (Exception e) {
			e.printStackTrace();
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// The returned provider has usersProveedores set to null, since the list was cleared
		// before saving.
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/update", method = RequestMethod.PUT)
	public ResponseEntity<?> update(@RequestBody Proveedores entityParam) {
		// Same detach, save, link sequence as create, but without a try/catch, so any failure
		// reaches Spring's default error handling.
		List<Users> l = entityParam.getUsersProveedores();
		entityParam.setUsersProveedores(null);
		repository.save(entityParam);
		saveUsersProviders(entityParam, l);
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}

	/**
	 * Inserts one link row per user, each saved on its own, with created and updated dates from
	 * separate clock reads; it adds rows and does not touch links that already exist for the
	 * provider.
	 */
	private void saveUsersProviders(@RequestBody Proveedores entityParam, List<Users> l) {
		for(Users u: l) {
			UsersProveedores p = new UsersProveedores();
			p.setCreatedDate(Calendar.getInstance().getTime());
			p.setUpdatedDate(Calendar.getInstance().getTime());
			p.setUsersId(u);
			p.setProveedoresId(entityParam);
			repositoryUserProvider.save(p);
		}
	}
	
	@RequestMapping(path = "/detalle/{idKpi}", method = RequestMethod.GET)
	public ResponseEntity<?> detalle(@PathVariable Integer idKpi) {
		List result = spComponent.getDetails(idKpi);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/detalleByProvider/{providerId}", method = RequestMethod.GET)
	public ResponseEntity<?> detalleByProvider(@PathVariable Integer providerId) {
		// The second stored-procedure argument is fixed at 0; the same holds for
		// actionPlanProgress and actionPlanEstatus.
		List result = spComponent.getDetailsByProvider(providerId, 0);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}

	@RequestMapping(path = "/detalleGlobal/{idKpi}", method = RequestMethod.GET)
	public ResponseEntity<?> detalleGlobal(@PathVariable Integer idKpi) {
		List result = spComponent.getGlobalDetails(idKpi);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/tendenciaGlobal/{providerId}", method = RequestMethod.GET)
	public ResponseEntity<?> tendenciaGlobal(@PathVariable Integer providerId) {
		List result = spComponent.getTendenciaGlobal(providerId);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/actionPlanProgress/{providerId}", method = RequestMethod.GET)
	public ResponseEntity<?> actionPlanProgress(@PathVariable Integer providerId) {
		List result = spComponent.getProgressActionPlan(providerId, 0);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}

	@RequestMapping(path = "/actionPlanEstatus/{providerId}", method = RequestMethod.GET)
	public ResponseEntity<?> actionPlanEstatus(@PathVariable Integer providerId) {
		List result = spComponent.getActionPlanStatus(providerId, 0);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/getGlobalAvg/{providerId}/{year}", method = RequestMethod.GET)
	public ResponseEntity<?> getGlobalAvg(@PathVariable Integer providerId, @PathVariable Integer year) {
		List result = spComponent.getGlobalAvg(providerId, year);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}

	@RequestMapping(path = "/sendWelcome", method = RequestMethod.POST)
	public ResponseEntity<?> sendWelcome(@RequestBody Proveedores entityParam) {
		List<String> attachs = new ArrayList<>();
		// Only files saved under scope "provider-welcome" and entity type "provider" with this
		// provider's id become attachments; with none found, the mail goes out with an empty
		// attachment list.
		List<FileItem> l = fileItemRepository.findByScopeAndEntityTypeAndIdentifier("provider-welcome", "provider", entityParam.getId());

		for(FileItem f: l) {
			attachs.add(f.getFilePath());
		}
		
		// Only the id is taken from the body; the provider is reloaded from the repository, and if
		// no row exists, provider is null and the getId call below throws.
		Proveedores provider = repository.findOne(entityParam.getId());
		
		HashMap<String, Object> data = new HashMap<>();
		data.put("provider", provider);
		
		// Recipients are chosen by five user types: contract management, provider, internal
		// client, director and gerente, tied to this provider id.
		this.providerService.sendEmailsNotification(provider.getId(), data, 
				Arrays.asList(new String[]{Users.USER_TYPE_CONTRACT_MANAGEMENT, Users.USER_TYPE_PROVIDER, 
						Users.USER_TYPE_INTERNAL_CLIENT, Users.USER_TYPE_DIRECTOR, Users.USER_TYPE_GERENTE}), 
				Helper.WELCOME_PROVIDER_NOTIFICATION_ID, attachs);
		
		return new ResponseEntity<>(provider, HttpStatus.OK);
	}
	
	@RequestMapping(path = "/gethisscore/{providerId}/{year}", method = RequestMethod.GET)
	public ResponseEntity<?> getHistoricScore(@PathVariable Long providerId, @PathVariable Integer year) {
		// Unlike the other report endpoints, the provider id here is a Long.
		List result = spComponent.getHistoricScore(providerId, year);
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
}
