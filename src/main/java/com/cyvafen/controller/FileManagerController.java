/*
 * Keeps uploaded files on local disk and their metadata as FileItem rows, and serves both over
 * REST under /filemanager. An upload parses the JSON metadata field, fills in name, type, size and
 * creation info from the multipart part, writes the bytes under the configured base folder and
 * then saves the row holding that path. Rows can be looked up by id or by the scope, entityType
 * and identifier triple. Download and preview read the row, then stream the file found at its
 * stored path with its stored mime type. Each handler logs its failures and rethrows them.
 */
package com.cyvafen.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyvafen.entitys.FileItem;
import com.cyvafen.repository.FileItemRepository;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.InputStreamResource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(value = "/",description = "File Manager Kpi")
@RequestMapping("/filemanager")
public class FileManagerController {

		Logger log=LoggerFactory.getLogger(FileManagerController.class);
	
		/**
		 * The base folder for uploads. It is joined to the rest of the path by plain string
		 * concatenation, so it must end with a separator: a value of /data/files/ gives
		 * /data/files/<uuid>/report.pdf.
		 */
		@Value("${com.cyvafen.files.path}")
		private String defaultPath;

		@Autowired
		FileItemRepository fileItemRepository;
		
		@ApiOperation(value = "Obtiene un entidad en base a su id", notes = "Obtiene un entidad en base a su id", response = FileItem.class)
		@RequestMapping(path = "file/{id}", method = RequestMethod.GET)
		public FileItem get(@ApiParam(value = "Id de entidad", required = true) @PathVariable Long id) {
			FileItem r=null;
			try {
				r = fileItemRepository.findOne(id);
			} catch (Exception e) {
				// The error is logged with the id and then rethrown, so the caller still sees the
				// failure.
				log.error("Error finding file/id Id:{}",id,e);
				throw e;
			}
			return r;
		}
		
		@ApiOperation(value = "Delete entidad by id", notes = "Delete entidad file", response = FileItem.class)
		@RequestMapping(path = "file/{id}", method = RequestMethod.DELETE)
		public void delete(@ApiParam(value = "Id de entidad", required = true) @PathVariable Long id) {
			try {
				 // Only the FileItem record is removed through the repository.
				 fileItemRepository.delete(id);
			} catch (Exception ex) {
				log.error("Error delete ",ex);
				throw ex;
			}
			
		}
		
		
		@ApiOperation(value = "Obtiene lista file item", notes = "Obtiene lista de archivos guardados para esa entidad", response = FileItem.class)
		@RequestMapping(path = "scopefiles", method = RequestMethod.GET)
		public List<FileItem> getEntityType(@ApiParam(value = "Id de entidad", required = true) @RequestParam  String scope,
											@RequestParam String entityType,@RequestParam Long identifier) {
			//scope=1&entityType=customer_files&identifier=3055
			List<FileItem> r=null;
			try {
				// All three parameters must match. For example, scope 1, entityType customer_files
				// and identifier 3055 return only the files filed under that triple.
				r = fileItemRepository.findByScopeAndEntityTypeAndIdentifier(scope, entityType, identifier);
				
			} catch (Exception ex) {
				log.error("Error finding  ",ex);
				throw ex;
			}
			return r;
		}
		
		
		
		@RequestMapping(value = "downloadFile/{id}", method = RequestMethod.GET)
		public ResponseEntity<InputStreamResource> downloadFile(
				@PathVariable("id") Long id) throws Exception
		{
			InputStream inputStream = null;
			try {
				// For an unknown id, item is null and the next line throws a NullPointerException,
				// which is logged and rethrown below.
				FileItem item = fileItemRepository.findOne(id);
				// URLEncoder writes spaces as '+', which is replaced by %20 so the header name
				// decodes back to a space. For example, "my report.pdf" becomes my%20report.pdf.
				String fileName = URLEncoder.encode(item.getFileName(), "UTF-8").replace("+", "%20");
				// On success, the open stream passes to the response body. This method closes it
				// only on the failure path below.
				inputStream = Files.newInputStream(Paths.get(item.getFilePath()));
				// The headers forbid caching and mark the body as an attachment, giving the name
				// both quoted and in the UTF-8 filename* form. The content type comes from the
				// stored mime type, so a blank or malformed value makes parseMediaType throw into
				// the catch.
				return ResponseEntity
						.ok()
						.header("Cache-Control", "no-cache, no-store, must-revalidate")
						.header("Pragma", "no-cache")
						.header("Expires", "0")
						.header("Content-disposition", "attachment; filename=\""+fileName+"\"; filename*=UTF-8''"+fileName)
						.contentType(MediaType.parseMediaType(item.getMimeType()))
						.body(new InputStreamResource(inputStream));
			} catch (Exception ex) {
				log.error("Error delete downloadFile/id Id:{}",id,ex);
				if (inputStream != null) {
					inputStream.close();
				}
				throw ex;
			}
		}
		
		@RequestMapping(value = "previewFile/{id}", method = RequestMethod.GET)
		public ResponseEntity<InputStreamResource> previewFile(
				@PathVariable("id") Long id) throws Exception
		{
			InputStream inputStream = null;
			try {
				FileItem item = fileItemRepository.findOne(id);
				String fileName = URLEncoder.encode(item.getFileName(), "UTF-8").replace("+", "%20");
				inputStream = Files.newInputStream(Paths.get(item.getFilePath()));
				// This is the same response as downloadFile except that the disposition is inline,
				// so the browser displays the file. A sandbox Content-Security-Policy also limits
				// what the displayed content may do.
				return ResponseEntity
						.ok()
						.header("Cache-Control", "no-cache, no-store, must-revalidate")
						.header("Pragma", "no-cache")
						.header("Expires", "0")
						.header("Content-Security-Policy", "sandbox")
						.header("Content-disposition", "inline; filename=\""+fileName+"\"; filename*=UTF-8''"+fileName)
						.contentType(MediaType.parseMediaType(item.getMimeType()))
						.body(new InputStreamResource(inputStream));
			} catch (Exception ex) {
				log.error("Error delete file/id Id:{}",id,ex);
				if (inputStream != null) {
					inputStream.close();
				}
				throw ex;
			}
		}
		
		
		/**
		 * Alta de entidad
		 */
		@ApiOperation(value = "Crea una entidad", notes = "Crea una entidad con los atributos enviados en el payload", response = FileItem.class)
		@RequestMapping(path = "file", method = RequestMethod.POST)
		public FileItem post(@ApiParam(value = "InputStream a cargar", required = true) 
							 	@RequestParam("inputFile") MultipartFile inputFile,
						 @ApiParam(value = "Entidad a crear", required = true ,
						 defaultValue = "{\"id\":null,\"scope\":\"1\",\"entityType\":\"customer_files\",\"identifier\":3055,\"bucketName\":null,\"fileName\":null,\"mimeType\":null,\"filePath\":null,\"fileSize\":null,\"description\":\"Archivo generado \",\"createdDate\":null,\"createdBy\":\"kratos\",\"isPublic\":true}")
						 			@Validated @RequestParam("fileItem") String fileItemSource)//{"id":null,"scope":"1","entityType":"customer_files","identifier":3055,"bucketName":null,"fileName":"carga.txt","mimeType":"text/plain","filePath":null,"fileSize":null,"description":"Archivo generado ","createdDate":null,"createdBy":"kratos","isPublic":true}
				throws Exception {
			FileItem fileItem=null;
			
			try {
				
			ObjectMapper mapper = new ObjectMapper(); 
			// The metadata arrives as a JSON string form field beside the multipart file. If
			// parsing fails, fileItem stays null, so the catch logs only the generic error.
			fileItem= mapper.readValue(fileItemSource, FileItem.class); //transform data
		
			
			// Name, type and size always come from the uploaded part and override whatever the
			// JSON sent; createdBy is overwritten with a fixed value as well.
			fileItem.setFileName(inputFile.getOriginalFilename());
			fileItem.setMimeType(inputFile.getContentType());
			fileItem.setFileSize(inputFile.getSize());
			fileItem.setCreatedDate(new Date());
			fileItem.setCreatedBy("temp");
			// only the last name element is used, so the file stays inside the configured folder;
			// each upload has a folder of its own, so uploads of the same name keep apart
			String filePath = defaultPath.concat(UUID.randomUUID() + "/" + Paths.get(inputFile.getOriginalFilename()).getFileName().toString());
			// Creates the per-upload folder and any missing parents, including the base folder
			// itself, before the copy.
			Files.createDirectories(Paths.get(filePath).getParent());
			
			// try-with-resources closes the part's stream even when the copy fails.
			try (InputStream in = inputFile.getInputStream()) {
				Files.copy(in, Paths.get(filePath),StandardCopyOption.REPLACE_EXISTING);
			}
			// The row is saved only after the bytes are on disk, so a failed copy leaves no
			// FileItem row, though the created folder remains.
			fileItem.setFilePath(filePath); 
			fileItem = fileItemRepository.save(fileItem);
			
			return fileItem; 
			} catch (Exception ex) {
				log.error("Error:",ex);
				// Once JSON parsing has succeeded fileItem is non-null, so its scope, entityType
				// and identifier are logged to tell which upload failed.
				if (fileItem != null) {
					log.error("Error finding create fileitemid scope:{},entityType:{},identifier:{} ",fileItem.getScope(),fileItem.getEntityType(),fileItem.getIdentifier());
				}
				throw(ex);
			}
		}
}
