package com.cyvafen;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.Message.RecipientType;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole application on the test database (cyvafen_test), called through MockMvc, with GreenMail on the
 * SMTP port of the settings. JSON bodies may be written with single quotes.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:mysql://localhost:3306/cyvafen_test?useSSL=false")
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Starts a new server for each test, so every test starts with no received mail. The mail
     * settings must use this SMTP port.
     */
    @Rule
    public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    protected final ObjectMapper mapper = new ObjectMapper();

    protected ResultActions send(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (body != null) {
            // Every single quote becomes a double quote, so bodies can't carry an apostrophe
            // inside a value.
            request.contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"'));
        }
        return mvc.perform(request);
    }

    protected JsonNode call(MockHttpServletRequestBuilder request, String body) throws Exception {
        // Fails the test on any status but 200. An empty body gives null instead of a parse error.
        String text = send(request, body).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return text.isEmpty() ? null : mapper.readTree(text);
    }

    protected JsonNode get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url), null);
    }

    protected JsonNode post(String url, String body) throws Exception {
        return call(MockMvcRequestBuilders.post(url), body);
    }

    protected JsonNode put(String url, String body) throws Exception {
        return call(MockMvcRequestBuilders.put(url), body);
    }

    /** A user with a new name and the MD5 of "secreto" as password; the service has no route for users. */
    protected long user(String userType, String email) {
        // nanoTime keeps names distinct between runs on the same database. The lookup below needs
        // exactly one row with that user_name.
        String name = "user" + System.nanoTime();
        // MySQL's MD5() gives the lower-case hex form the login compares, so "secreto" signs in.
        // The email may be null.
        jdbc.update("INSERT INTO users (user_name, password, nombre, email, user_type) VALUES (?, MD5('secreto'), ?, ?, ?)",
                name, name, email, userType);
        return jdbc.queryForObject("SELECT id FROM users WHERE user_name = ?", Long.class, name);
    }

    protected String userName(long id) {
        return jdbc.queryForObject("SELECT user_name FROM users WHERE id = ?", String.class, id);
    }

    /** A provider made through its route, linked to the users. */
    protected long provider(long... userIds) throws Exception {
        StringBuilder users = new StringBuilder();
        for (long id : userIds) {
            // Builds e.g. {'id':1},{'id':2}. No ids gives an empty list, a provider with no users.
            users.append(users.length() == 0 ? "" : ",").append("{'id':").append(id).append('}');
        }
        return post("/proveedores/create", "{'nombre':'Proveedor','usersProveedores':[" + users + "]}").get("id").asLong();
    }

    /** Uploads a text file with its fileItem. */
    protected long upload(String fileName, String content, String fileItem) throws Exception {
        // fileItem is a request parameter rather than a body, so its quotes are swapped here; send
        // only converts bodies.
        return call(MockMvcRequestBuilders.fileUpload("/filemanager/file")
                .file(new MockMultipartFile("inputFile", fileName, "text/plain", content.getBytes()))
                .param("fileItem", fileItem.replace('\'', '"')), null).get("id").asLong();
    }

    /** A KPI with one area and two categories: {kpi, area, category, category}. */
    protected long[] catalog() throws Exception {
        long kpi = post("/kpis/create", "{'nombre':'Calidad'}").get("id").asLong();
        long area = post("/areas/create", "{'nombre':'Entregas','kpiId':{'id':" + kpi + "}}").get("id").asLong();
        String category = "{'nombre':'Puntualidad','areasId':{'id':" + area + "}}";
        // The same JSON is posted twice, giving two categories in the one area.
        return new long[] {kpi, area, post("/categorias/create", category).get("id").asLong(),
            post("/categorias/create", category).get("id").asLong()};
    }

    /** Fills the quiz of a provider's month: the two categories of the catalog rated a and b, no meta given. */
    protected JsonNode fill(long provider, String year, String month, long[] catalog, int a, int b) throws Exception {
        // The 90 meta belongs to the area; the quiz itself gets none. Only the first category gets
        // a comment ("Tarde").
        return post("/quiz/create/fill", "{'providerId':" + provider + ",'year':'" + year + "','month':'" + month
                + "','createdBy':'ana','areas':[{'id':" + catalog[1] + ",'meta':90,'categorias':["
                + "{'id':" + catalog[2] + ",'valor':" + a + ",'comments':[{'contenido':'Tarde'}]},"
                + "{'id':" + catalog[3] + ",'valor':" + b + ",'comments':[]}]}]}");
    }

    /** The addresses that the mail received so far went to, sorted. */
    protected List<String> recipients() throws Exception {
        List<String> to = new ArrayList<>();
        for (MimeMessage message : greenMail.getReceivedMessages()) {
            // Takes only the first To address. Each mail in these tests goes to a single user.
            to.add(message.getRecipients(RecipientType.TO)[0].toString());
        }
        Collections.sort(to);
        return to;
    }
}
