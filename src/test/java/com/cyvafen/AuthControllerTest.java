/*
 * Checks the login route: the password that user() stores is accepted and the response echoes the
 * user name, any other password gets 401, and the request is logged.
 */
package com.cyvafen;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class AuthControllerTest extends ApiTestSupport {

    /**
     * Captures console output so the test can assert on what the request logging printed.
     */
    @Rule
    public OutputCapture output = new OutputCapture();

    @Test
    public void loginAnswersTheUserForItsPasswordAndRefusesAWrongOne() throws Exception {
        String name = userName(user("PROVIDER", null));

        send(MockMvcRequestBuilders.post("/auth/login"), "{'username':'" + name + "','password':'secreto'}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userName").value(name));
        send(MockMvcRequestBuilders.post("/auth/login"), "{'username':'" + name + "','password':'otro'}")
                .andExpect(status().isUnauthorized());
        // The matcher is checked after the test body ends, against everything printed during the
        // test.
        output.expect(containsString("Request: POST /auth/login"));
    }
}
