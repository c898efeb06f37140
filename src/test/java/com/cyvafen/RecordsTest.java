/*
 * Exercises the record routes end to end. Each test builds its own data through the ApiTestSupport
 * helpers, changes it through an update or create route, and reads it back through the list routes
 * to check both the change and the filter. The JSON bodies are built by string concatenation with
 * the ids the helpers return. Where an update body reuses a create body, a String.replace inserts
 * the record id ahead of the first field.
 */
package com.cyvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class RecordsTest extends ApiTestSupport {

    @Test
    public void kpisAreasAndCategoriesAreUpdatedAndListedByParent() throws Exception {
        // From the ids used below, c[0] is the KPI, c[1] its area, and c[3] a category of that
        // area; the area holds two categories in all.
        long[] c = catalog();
        put("/kpis/update", "{'id':" + c[0] + ",'nombre':'Calidad total'}");
        // The area is re-linked to the KPI by nested id, so the area list by KPI below returns the
        // renamed KPI inside each area.
        put("/areas/update", "{'id':" + c[1] + ",'nombre':'A tiempo','kpiId':{'id':" + c[0] + "}}");
        put("/categorias/update", "{'id':" + c[3] + ",'nombre':'Completitud','areasId':{'id':" + c[1] + "}}");

        // The POST variant takes the KPI as a JSON body and the GET variant takes it in the path;
        // both must return the same single area.
        JsonNode areas = post("/areas/bykpiid", "{'id':" + c[0] + "}");
        assertEquals(1, areas.size());
        assertEquals("Calidad total", areas.get(0).get("kpiId").get("nombre").asText());
        assertEquals("A tiempo", get("/areas/byKpiId/" + c[0]).get(0).get("nombre").asText());
        // Two categories come back: c[3], which was renamed, and the one catalog created beside
        // it.
        assertEquals(2, post("/categorias/byareaid", "{'id':" + c[1] + "}").size());
        assertEquals(2, get("/categorias/byAreaId/" + c[1]).size());
        assertEquals("A tiempo", get("/categorias/byid/" + c[3]).get("areasId").get("nombre").asText());
    }

    @Test
    public void providersAreListedByUserAndUpdateReplacesTheirUsers() throws Exception {
        // Both users have the PROVIDER role and no email; only ana is linked to the provider at
        // first.
        long ana = user("PROVIDER", null);
        long luis = user("PROVIDER", null);
        long provider = provider(ana);
        assertEquals(provider, get("/proveedores/byuserall/" + ana).get(0).get("id").asLong());

        // The update's usersProveedores list replaces the provider's users, so ana drops out and
        // luis becomes the only one.
        put("/proveedores/update", "{'id':" + provider + ",'nombre':'Acme','usersProveedores':[{'id':" + luis + "}]}");
        assertEquals(0, get("/proveedores/byuserall/" + ana).size());
        JsonNode users = get("/proveedores/byid/" + provider).get("usersProveedores");
        assertEquals(1, users.size());
        assertEquals(luis, users.get(0).get("id").asLong());

        // Creating the link row directly re-adds ana beside luis, which gives two links.
        post("/providersusers/create", "{'usersId':{'id':" + ana + "},'proveedoresId':{'id':" + provider + "}}");
        assertEquals(2, get("/providersusers/byproviderid/" + provider).size());
    }

    @Test
    public void scheduleIsListedByProviderYearAndRelevance() throws Exception {
        long provider = provider();
        // The template stops after 'year': so each call appends its own year and relevance flag.
        String entry = "{'proveedorId':{'id':" + provider + "},'fecha':'2026-03-15','descripcion':'Visita','year':";
        long audit = post("/providersschedule/create", entry + "2026,'esRelevante':true}").get("id").asLong();
        long visit = post("/providersschedule/create", entry + "2026,'esRelevante':false}").get("id").asLong();
        // The visit moves from 2026 to 2025 and becomes relevant. After that, 2026 holds only the
        // audit and 2025 holds only the visit.
        put("/providersschedule/update/" + visit, entry.replace("{", "{'id':" + visit + ",") + "2025,'esRelevante':true}");

        String url = "/providersschedule/byprovideridyear/" + provider;
        // The list by provider alone ignores the year, so both entries are counted.
        assertEquals(2, get("/providersschedule/byproviderid/" + provider).size());
        assertEquals(audit, get(url + "/2026").get(0).get("id").asLong());
        assertEquals(visit, get("/providersschedule/byproviderid/" + provider + "/2025").get(0).get("id").asLong());
        // Only the audit is both in 2026 and relevant.
        assertEquals(1, get("/providersschedule/byprovideridyearrelevant/" + provider + "/2026").size());
        assertEquals(1, get(url + "/2026").size());
    }

    @Test
    public void actionPlanPointsAreListedByPlanAndTheirUpdateIsMailed() throws Exception {
        // There are three users with distinct roles and emails. Which of them are mailed is
        // checked at the end.
        long provider = provider(user("CONTRACT_MANAGEMENT", "cm@example.com"), user("PROVIDER", "prov@example.com"),
                user("DIRECTOR", "dir@example.com"));
        String plan = "{'proveedorId':{'id':" + provider + "},'year':2026,'descripcion':'Entregas'}";
        long planId = post("/actionplan/create", plan).get("id").asLong();
        // The "{'p" prefix matches only the opening of the outer object, because the nested object
        // opens with "{'id". The id is therefore inserted once.
        put("/actionplan/update", plan.replace("{'p", "{'id':" + planId + ",'p").replace("Entregas", "Transporte"));
        assertEquals("Transporte", get("/actionplan/byProviderIdAndYear/" + provider + "/2026").get(0).get("descripcion").asText());
        assertEquals(0, get("/actionplan/byProviderIdAndYear/" + provider + "/2025").size());

        String point = "{'planAccionId':{'id':" + planId + "},'descripcion':'Camiones','estatus':'ABIERTO','avance':";
        long pointId = post("/actionplanpoints/create", point + "0}").get("id").asLong();
        // The point's progress goes from 0 to 50 through the update route, which is what triggers
        // the mail checked below.
        put("/actionplanpoints/update", point.replace("{'p", "{'id':" + pointId + ",'p") + "50}");

        JsonNode points = get("/actionplanpoints/byplanid/" + planId);
        assertEquals(1, points.size());
        assertEquals(50, points.get(0).get("avance").asInt());
        // Only the contract management and provider users are mailed, in that order. The director
        // is left out.
        assertEquals(Arrays.asList("cm@example.com", "prov@example.com"), recipients());
    }

    @Test
    public void aFilledQuizIsReadByEvaluationDetailAndComment() throws Exception {
        // fill rates the two catalog categories 80 and 100 for 2026-3 and returns the provider
        // quiz, whose id is read here.
        long quiz = fill(provider(), "2026", "3", catalog(), 80, 100).get("id").asLong();
        JsonNode evaluations = get("/evaluacion/byevalprovid/" + quiz + "/ana");
        assertEquals(1, evaluations.size());
        // The evaluation JSON leaves out its detail collection, so the details must be fetched
        // through their own route.
        assertFalse(evaluations.get(0).has("evaluacionDetCollection"));

        // get("id") yields a numeric node, and concatenating it writes its number into the path.
        JsonNode details = get("/evaluaciondet/byevalid/" + evaluations.get(0).get("id"));
        assertEquals(2, details.size());
        assertEquals(quiz, details.get(0).get("evaluacionId").get("evaluacionProveedor").get("id").asLong());
        JsonNode comments = get("/evaluaciondetcomment/byevaluaciondetid/" + details.get(0).get("id"));
        // The comment "Tarde" can only come from fill, since nothing else in this test writes one.
        assertEquals("Tarde", comments.get(0).get("comentario").asText());
    }

    @Test
    public void anUploadedFileIsListedDownloadedPreviewedAndDeleted() throws Exception {
        // A fresh identifier keeps the scope unique, so the listing holds only the two files
        // uploaded here.
        long identifier = System.nanoTime();
        String item = "{'scope':'docs','entityType':'provider','identifier':" + identifier + "}";
        // Both uploads share the file name and scope but differ in content. Because of this, the
        // download and preview checks below show which record each id points to.
        long id = upload("nota.txt", "Hola", item);
        long other = upload("nota.txt", "Adios", item);
        String scope = "/filemanager/scopefiles?scope=docs&entityType=provider&identifier=";
        assertEquals(id, get(scope + identifier).get(0).get("id").asLong());

        mvc.perform(MockMvcRequestBuilders.get("/filemanager/downloadFile/" + id))
                .andExpect(content().string("Hola"))
                .andExpect(header().string("Content-disposition", "attachment; filename=\"nota.txt\"; filename*=UTF-8''nota.txt"));
        mvc.perform(MockMvcRequestBuilders.get("/filemanager/previewFile/" + other))
                .andExpect(content().string("Adios"))
                .andExpect(header().string("Content-Security-Policy", "sandbox"));
        send(MockMvcRequestBuilders.delete("/filemanager/file/" + id), null).andExpect(status().isOk());
        // After the delete, reading the file by id yields null rather than the record.
        assertNull(get("/filemanager/file/" + id));
    }
}
