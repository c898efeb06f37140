/*
 * Handles POST /auth/login by checking a username and a password hash against stored users, and
 * returns the matching Users record on success. AuthHelper.getMD5 derives the hash from the
 * request map, and the lookup needs both name and hash to match. A second path through a directory
 * service client sits behind a local flag. The flag is set so that this path is skipped, so any
 * failed local match ends in 401.
 */
package com.cyvafen.controller;

import com.cyvafen.entitys.Users;
import com.cyvafen.repository.UsersRepository;
import com.cyvafen.security.AuthHelper;

import io.swagger.annotations.Api;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import serviceclient.ServiceClient;
import serviceclient.UserInformationResponse;

@RestController
@Api(value = "/", description = "REST Auth")
@RequestMapping("/auth")
public class AuthController {

    @Autowired
    AuthHelper authHlp;

    @Autowired
    UsersRepository repository;

    Logger log = LoggerFactory.getLogger(AuthController.class);

    @RequestMapping(
        value = "/login",
        method = RequestMethod.POST)
    public ResponseEntity<?> login(@RequestBody Map map) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // The whole request map goes to getMD5, which picks out what it hashes. The stored
        // password column must hold the same form for a match.
        String pass = authHlp.getMD5(map);
        // String.valueOf turns a missing username into the text "null", so the lookup still runs
        // rather than failing.
        String user = String.valueOf(map.get("username"));
        log.info("User user:{}", user);
        // When name and hash both match, the full Users entity becomes the response body.
        Users u = repository.findByUserNameAndPassword(user,pass);
        if (null != u) {
            return new ResponseEntity<Object>(u,HttpStatus.OK);
        }

        // Conexion active directory

        boolean omitir_active_directory = true;

        // Reached only when the flag is false. A null error message counts as a rejection,
        // "success" leads to a lookup by user name alone, and any other message is appended to the
        // 401 text.
        if (!omitir_active_directory) {
            ServiceClient sc = new ServiceClient();
            UserInformationResponse resp = sc.requestUserInfo(100, user, String.valueOf(map.get("password")));
            if (resp.getErrorMessage() == null) {
                return new ResponseEntity<Object>("Usuario/Password Invalido", HttpStatus.UNAUTHORIZED);
            }
            if (resp.getErrorMessage().equals("success")) {
                // Logica de usuario provider
                u = repository.findUsersByUserName(user);
                // If the directory accepts the user but no local record has that name, control
                // falls through to the final 401.
                if (null != u) {
                    return new ResponseEntity<Object>(u, HttpStatus.OK);
                }
            } else {
                return new ResponseEntity<Object>("Usuario/Password Invalido: " + resp.getErrorMessage(), HttpStatus.UNAUTHORIZED);
            }
        }

        return new ResponseEntity<Object>("Usuario/Password Invalido", HttpStatus.UNAUTHORIZED);

    }

}
