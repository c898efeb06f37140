/*
 * Serves the /quiz REST endpoints that record and read monthly provider evaluations. The create
 * endpoint turns one EvalEvaluation request into a tree of rows: an EvaluacionProveedor header,
 * one Evaluacion per area, one EvaluacionDet per category and one EvaluacionDetCommentarios per
 * comment. Each level is saved before the next so children can point at an already persisted
 * parent. The update endpoint walks the same request shape, loads existing details by entity id,
 * and edits or adds their comments. Other endpoints move a header to review status with an email
 * to contract management, or pass provider, year and month to the stored-procedure component that
 * builds the scorecard.
 */
package com.cyvafen.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyvafen.component.OracleSPComponent;
import com.cyvafen.dto.CommentsBean;
import com.cyvafen.dto.EvalArea;
import com.cyvafen.dto.EvalCategory;
import com.cyvafen.dto.EvalEvaluation;
import com.cyvafen.entitys.Areas;
import com.cyvafen.entitys.Categorias;
import com.cyvafen.entitys.Evaluacion;
import com.cyvafen.entitys.EvaluacionDet;
import com.cyvafen.entitys.EvaluacionDetCommentarios;
import com.cyvafen.entitys.EvaluacionProveedor;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.Users;
import com.cyvafen.repository.AreaRepository;
import com.cyvafen.repository.CategoryRepository;
import com.cyvafen.repository.EvaluacionDetCommentariosRepository;
import com.cyvafen.repository.EvaluacionDetRepository;
import com.cyvafen.repository.EvaluacionProveedorRepository;
import com.cyvafen.repository.EvaluacionRepository;
import com.cyvafen.repository.KpiRepository;
import com.cyvafen.repository.ProveedoresRepository;
import com.cyvafen.services.Helper;
import com.cyvafen.services.ProviderService;

import io.swagger.annotations.Api;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Resource to save and update provider evaluations.
 */
@RestController
@Api(value = "/", description = "REST Areas")
@RequestMapping("/quiz")
public class QuizController {
	Logger log = LoggerFactory.getLogger(QuizController.class);
	/**
	 * Value written to estado on the header and on every area evaluation when they are created.
	 */
	public static final String INICIAL = "INICIAL";
	/**
	 * Value written to the header's estado by changeStatusToReviewCM.
	 */
	public static final String EN_REVISION = "EN REVISION";
	@Autowired
	EvaluacionRepository evaluacionRepository;
	@Autowired
	EvaluacionDetRepository evalDetRepository;
	@Autowired
	EvaluacionDetCommentariosRepository commentsRepository;
	@Autowired
	OracleSPComponent orclSp;
	@Autowired
	AreaRepository areaRepository;
	@Autowired
	CategoryRepository categoryRepository;
	@Autowired
	KpiRepository kpiRepository;
	@Autowired
	ProveedoresRepository providerRepository;
	@Autowired
	EvaluacionProveedorRepository evaluacionProveedorRepository;
	@Autowired
	Helper helper;	
	@Autowired
	ProviderService providerService;
	/**
	 * Used only to turn the request body into JSON for the log lines.
	 */
	ObjectMapper mapper = new ObjectMapper();
	
	
	/**
	 *  List all Evaluations
	 * 
	 */
	@RequestMapping(value = "/all", method = RequestMethod.GET, produces = "application/json")
	public List<Evaluacion> getAll() {
		List<Evaluacion> result = evaluacionRepository.findAll();
		return result;
	}
	
	/**
	 *  Get an evaluation by id
	 * 
	 */
	@RequestMapping(value = "/byid/{id}", method = RequestMethod.GET, produces = "application/json")
	public Evaluacion getById(@PathVariable final Long id) {
		return evaluacionRepository.findOne(id);
	}
	
	/**
	 *  Get a list of evaluation by provider id, year, month and creator.
	 * 
	 */
	@RequestMapping(value = "/provyearmonthuser", method = RequestMethod.GET, produces = "application/json")
	public List<EvaluacionProveedor> getByProvYearMonthUser(@RequestParam Long providerId, 
			@RequestParam String year, @RequestParam String month, @RequestParam String user) {
		// The provider carries only its id and is passed as the query value for the relation-based
		// finder; no provider row is loaded here.
		Proveedores proveedores = new Proveedores(providerId);
		proveedores.setId(providerId);
		return evaluacionProveedorRepository.findByProveedoresIdAndYearAndMonthAndCreatedBy(proveedores, year, month, user);
	}
	
	/**
	 *  Get a list of evaluation by provider id, year and month.
	 * 
	 */
	@RequestMapping(value = "/provyearmonth", method = RequestMethod.GET, produces = "application/json")
	public List<EvaluacionProveedor> getByProvYearMonth(@RequestParam Long providerId, 
			@RequestParam String year, @RequestParam String month) {
		Proveedores proveedores = new Proveedores(providerId);
		return evaluacionProveedorRepository.findByProveedoresIdAndYearAndMonth(proveedores, year, month);
	}
	
	/**
	 * Loads the header by entityId, stamps it EN REVISION with the current time, saves it, then
	 * emails contract-management users for the provider. A missing header makes findOne return
	 * null, so setEstado throws and the caller gets 500. If the email step throws after the save,
	 * the status change is kept but the response is still 500.
	 */
	@RequestMapping( path = "/create/changestatusreview", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> changeStatusToReviewCM(@RequestBody EvalEvaluation entityParam) {
		try {
			log.info("Evalution to process: {} ", mapper.writeValueAsString(entityParam));
			EvaluacionProveedor e = evaluacionProveedorRepository.findOne(entityParam.getEntityId());
			e.setEstado(EN_REVISION);
			e.setUpdatedDate(Calendar.getInstance().getTime());
			evaluacionProveedorRepository.save(e);
			providerService.sendEmailsNotification(entityParam.getProviderId(), entityParam, Arrays.asList(
					Users.USER_TYPE_CONTRACT_MANAGEMENT), Helper.CM_NEW_QUIZ_ENDED, null);
			return new ResponseEntity<>(e, HttpStatus.OK);
		} catch (Exception e) {
			log.error("Error: ", e);
		}
		// Reached only when the try block threw; the error is logged and no body is returned.
		return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
	}
	/**
	 * 
	 * Create evaluation for an entire provider. 
	 * 
	 */
	@RequestMapping( path = "/create/fill", method = RequestMethod.POST,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> create(@RequestBody EvalEvaluation entityParam) {
		// Stays null until every area, category and comment in the request has been saved; any
		// exception returns 500 with no body.
		EvaluacionProveedor result = null;
		try {
			log.info("Evalution to process: {} ", mapper.writeValueAsString(entityParam));
			// Fills in a default meta of 100 when the request has none, so the per-area fallback
			// below always has a number.
			entityParam.setMeta(entityParam.getMeta() == null ? 100 : entityParam.getMeta().intValue());
			// Provider referenced by id only; it is shared by the header and by every area
			// evaluation.
			Proveedores p = new Proveedores();
			p.setId(entityParam.getProviderId());
			EvaluacionProveedor evaluacionProveedor = new EvaluacionProveedor();
			evaluacionProveedor.setProveedoresId(p);
			evaluacionProveedor.setCreatedDate(Calendar.getInstance().getTime());
			evaluacionProveedor.setEstado(INICIAL);
			evaluacionProveedor.setMeta(BigInteger.valueOf(entityParam.getMeta().intValue()));
			evaluacionProveedor.setYear(entityParam.getYear());
			evaluacionProveedor.setMonth(entityParam.getMonth());
			evaluacionProveedor.setCreatedBy(entityParam.getCreatedBy());
			// The header is saved first so it has an id for each Evaluacion to reference and for
			// the next log line.
			evaluacionProveedorRepository.save(evaluacionProveedor);
			log.info("=========Evalucion Proveedor======== {} ", evaluacionProveedor.getId()); 
			for (EvalArea area: entityParam.getAreas()) {
				Evaluacion eval = new Evaluacion();
				eval.setProveedoresId(p);
				log.info("--------------------AREA ******** -------------");
				Areas a = areaRepository.findOne(area.getId());
				log.info("--------------------AREA OBTENIDA -------------" + a);
				eval.setAreasId(a);
				eval.setProveedoresId(p);
				eval.setCalificacion(entityParam.getCalificacion());
				eval.setCreatedDate(Calendar.getInstance().getTime());
				eval.setEstado(INICIAL);
				eval.setYear(entityParam.getYear());
				eval.setEvaluacionProveedor(evaluacionProveedor);
				// An area's own meta wins over the request meta. With request meta null and area
				// meta 80 the result is 80; with both null it is the default 100.
				eval.setMeta(BigInteger.valueOf(area.getMeta() == null ? entityParam.getMeta() : area.getMeta().intValue()));
				// Saved before its details so each EvaluacionDet can reference a persisted
				// evaluation.
				evaluacionRepository.save(eval);
				List<EvaluacionDet> evaluacionDets = new ArrayList<>();
				for (EvalCategory cat: area.getCategorias()) {
					EvaluacionDet det = new EvaluacionDet();
					det.setCalificacionActual(cat.getValor());
					det.setCategoriasId(categoryRepository.findOne(cat.getId()));
					
					// first day of the evaluated month
					Calendar now = Calendar.getInstance();
					// The request month is 1-based and Calendar months are 0-based, so month "3"
					// becomes index 2 (March), day 1. Hour and minute keep the current time
					// because only year, month and day are set. Non-numeric year or month strings
					// throw NumberFormatException, which ends in a 500 response.
					now.set(Integer.parseInt(entityParam.getYear()), Integer.parseInt(entityParam.getMonth()) - 1, 1);		
					det.setMes(now.getTime());
					det.setCreatedDate(Calendar.getInstance().getTime());
					det.setEvaluacionId(eval);
					evaluacionDets.add(det);
					// The detail is saved before its comments so each comment can reference it.
					evalDetRepository.save(det);
					for (CommentsBean c: cat.getComments()) {
						EvaluacionDetCommentarios comment = new EvaluacionDetCommentarios();
						comment.setComentario(c.getContenido());
						comment.setCreatedDate(Calendar.getInstance().getTime());
						comment.setEvaluacionDetId(det);
						// Every comment gets this fixed creator, not the request's createdBy.
						comment.setCreatedBy("adminchange");
						commentsRepository.save(comment);
					}
				}
				// Links the details to the in-memory evaluation; the evaluation is not saved again
				// in this method.
				eval.setEvaluacionDetCollection(evaluacionDets);
			}
			result = evaluacionProveedor;
			log.info("ProviderId:{}, Month:{}, year:{}", entityParam.getProviderId(), entityParam.getMonth(), entityParam.getYear());
		} catch (Exception ex) {
			log.error("Error saving evaluation! ", ex);
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<>(result, HttpStatus.OK);
	}
	
	
	@RequestMapping( path = "/update/ansewercomments", method = RequestMethod.PUT,
	produces = "application/json", consumes = "application/json")
	public ResponseEntity<?> update(@RequestBody EvalEvaluation entityParam) {
		// Set after the loops finish, but the response at the end returns the request body
		// instead.
		EvaluacionProveedor result = null;
		try {
			
			// Logging is wrapped on its own so a JSON serialization failure does not stop the
			// update.
			try {
				log.info("Evalution to process: {} ", mapper.writeValueAsString(entityParam));
			} catch (Exception e){}
			entityParam.setMeta(entityParam.getMeta() == null ? 100 : entityParam.getMeta().intValue());
			// entityId here is the header id; in the loops below the same field on categories and
			// comments holds detail and comment ids.
			EvaluacionProveedor evaluacionProveedor = evaluacionProveedorRepository.findOne(entityParam.getEntityId()); 
			for (EvalArea area: entityParam.getAreas()) {
				for (EvalCategory cat: area.getCategorias()) {
					// The detail must already exist: a null from findOne throws at the next line
					// and the request returns 500.
					EvaluacionDet det = evalDetRepository.findOne(cat.getEntityId());
					det.setCalificacionActual(cat.getValor());
					det.setUpdatedDate(Calendar.getInstance().getTime());
					det.setUpdatedBy("admincmchange");
					evalDetRepository.save(det);
					for (CommentsBean c: cat.getComments()) {
						
						EvaluacionDetCommentarios comment = new EvaluacionDetCommentarios();
						log.info("COMMENT ID:{} ", comment.getId());
						// A comment with an entityId is loaded and edited and keeps its creation
						// fields. A comment without one becomes a new row with creation fields
						// set. Both paths then get the new text and the parent detail.
						if (null != c.getEntityId()) {
							comment = commentsRepository.findOne(c.getEntityId());
							comment.setUpdatedDate(Calendar.getInstance().getTime());
							comment.setUpdatedBy("admincmchange");
							comment.setId(c.getEntityId());
						} else {
							comment.setCreatedDate(Calendar.getInstance().getTime());
							comment.setCreatedBy("admincmchange");
						}
						comment.setComentario(c.getContenido());
						comment.setEvaluacionDetId(det);
						commentsRepository.save(comment);
					}
				}
			}
			result = evaluacionProveedor;
		} catch (Exception ex) {
			log.error("Error saving evaluation! ", ex);
			return new ResponseEntity<>(null, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		// Echoes the request, with meta filled in, rather than the loaded header.
		return new ResponseEntity<>(entityParam, HttpStatus.OK);
	}
	
	/**
	 * Only delegates to the stored-procedure component and returns 200 with no body. There is no
	 * try block, so exceptions from the procedure reach Spring's default error handling.
	 */
	@RequestMapping(value = "/quizprocessstoscorecard", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<?> createScorecardProcess(@RequestParam Integer providerId, @RequestParam Integer year, @RequestParam Integer month) {
		
		orclSp.createUpdateScoreCard(providerId, year, month);
		return new ResponseEntity<>(null, HttpStatus.OK);
	}

}
