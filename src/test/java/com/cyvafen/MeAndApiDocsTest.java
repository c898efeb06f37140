/*
 * Checks that /me/ requires HTTP Basic with the right password and hides the stored password. Also
 * checks that the Swagger document at /v2/api-docs lists a sample of the routes.
 */
package com.cyvafen;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class MeAndApiDocsTest extends ApiTestSupport {

    @Test
    public void meAnswersTheSignedInUserWithoutItsPasswordAndRefusesOthers() throws Exception {
        String name = userName(user("PROVIDER", null));

        // SecurityConfig checks the Basic credentials against the MD5 hash that user() wrote, so
        // the stored password passes and any other password fails.
        mvc.perform(MockMvcRequestBuilders.get("/me/").header("Authorization", basic(name + ":secreto")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userName").value(name))
                .andExpect(jsonPath("$.password").value(""))
                .andExpect(jsonPath("$.session").isNotEmpty());
        mvc.perform(MockMvcRequestBuilders.get("/me/").header("Authorization", basic(name + ":otro")))
                .andExpect(status().isUnauthorized());
        mvc.perform(MockMvcRequestBuilders.get("/me/")).andExpect(status().isUnauthorized());
    }

    @Test
    public void apiDocsNameTheControllersPaths() throws Exception {
        JsonNode paths = get("/v2/api-docs").get("paths");
        for (String path : new String[] {"/auth/login", "/me/", "/quiz/create/fill", "/filemanager/file",
            "/scorecardprovider/changestatuspublic", "/proveedores/detalle/{idKpi}"}) {
            assertTrue(path, paths.has(path));
        }
    }

    /**
     * Builds the Basic header value, which is Base64 of user:password encoded with the platform's
     * default charset.
     */
    private String basic(String credentials) {
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
    }
}
