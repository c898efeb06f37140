/*
 * Runs the quiz and scorecard flows end to end through the HTTP routes. It covers filling and
 * answering a monthly quiz, turning its results into a scorecard, and moving a scorecard through
 * its statuses. The mails each step sends are read back from the GreenMail server.
 */
package com.cyvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMailUtil;

import java.util.Arrays;

import org.junit.Test;

public class QuizFlowTest extends ApiTestSupport {

    @Test
    public void aFilledQuizTakesTheDefaultMetaAndItsCommentsAreAnswered() throws Exception {
        long[] c = catalog();
        long provider = provider();
        // The area is sent with meta 90 but the quiz body has no meta, so the quiz gets 100 as its
        // default while the evaluation below keeps its area's 90.
        JsonNode quiz = fill(provider, "2026", "3", c, 80, 100);
        assertEquals(100, quiz.get("meta").asInt());
        String month = "?providerId=" + provider + "&year=2026&month=3";
        assertEquals(quiz.get("id"), get("/quiz/provyearmonth" + month).get(0).get("id"));
        // fill records its creator under one fixed name, so that name finds the quiz and any other
        // name finds none.
        assertEquals(1, get("/quiz/provyearmonthuser" + month + "&user=ana").size());
        assertEquals(0, get("/quiz/provyearmonthuser" + month + "&user=luis").size());

        long evaluation = get("/evaluacion/byevalprovid/" + quiz.get("id") + "/ana").get(0).get("id").asLong();
        assertEquals(90, get("/quiz/byid/" + evaluation).get("meta").asInt());
        JsonNode det = get("/evaluaciondet/byevalid/" + evaluation).get(0).get("id");
        JsonNode comment = get("/evaluaciondetcomment/byevaluaciondetid/" + det).get(0).get("id");
        // The first comment carries an entityId and is edited in place; the second has no entityId
        // and is added, so the detail ends with two comments in that order.
        put("/quiz/update/ansewercomments", "{'entityId':" + quiz.get("id") + ",'areas':[{'id':" + c[1]
                + ",'categorias':[{'entityId':" + det + ",'valor':85,'comments':[{'entityId':" + comment
                + ",'contenido':'Corregido'},{'contenido':'Respuesta'}]}]}]}");

        assertEquals(85, get("/evaluaciondet/byid/" + det).get("calificacionActual").asInt());
        JsonNode comments = get("/evaluaciondetcomment/byevaluaciondetid/" + det);
        assertEquals(2, comments.size());
        assertEquals("Corregido", comments.get(0).get("comentario").asText());
        assertEquals("Respuesta", comments.get(1).get("comentario").asText());
    }

    @Test
    public void theReviewIsMailedToTheContractManagersOnly() throws Exception {
        // Only the first linked user is a contract manager with an email: the second has another
        // type and the third has no email, so exactly one mail is expected.
        long provider = provider(user("CONTRACT_MANAGEMENT", "cm@example.com"), user("PROVIDER", "prov@example.com"),
                user("CONTRACT_MANAGEMENT", null));
        JsonNode quiz = fill(provider, "2026", "3", catalog(), 80, 100);
        JsonNode reviewed = post("/quiz/create/changestatusreview",
                "{'entityId':" + quiz.get("id") + ",'providerId':" + provider + "}");

        assertEquals("EN REVISION", reviewed.get("estado").asText());
        assertEquals(Arrays.asList("cm@example.com"), recipients());
        assertEquals("Evaluacion de proveedor terminada", greenMail.getReceivedMessages()[0].getSubject());
    }

    @Test
    public void theScorecardOfAMonthIsMadeOnceAndThenUpdated() throws Exception {
        long[] c = catalog();
        long provider = provider();
        String process = "/quiz/quizprocessstoscorecard?providerId=" + provider + "&year=2026&month=3";
        // The same month is filled twice and processed after each fill, so the second processing
        // must update the first card instead of adding another.
        fill(provider, "2026", "3", c, 80, 100);
        get(process);
        fill(provider, "2026", "3", c, 60, 60);
        get(process);

        JsonNode cards = get("/scorecardprovider/validateexistsscore/" + provider + "/2026/3");
        assertEquals(1, cards.size());
        assertEquals("NO INICIADO", cards.get(0).get("status").asText());
        // 75 is (80+100+60+60)/4, the mean over both fills; the second fill alone would give 60.
        assertEquals(75, cards.get(0).get("calificacion").asInt());
    }

    @Test
    public void aScorecardMovesThroughItsStatusesMailingEachStepsUsers() throws Exception {
        // Five linked users, one per user type, so each status step can be checked against exactly
        // the types it mails.
        long provider = provider(user("CONTRACT_MANAGEMENT", "cm@example.com"), user("GERENTE", "ger@example.com"),
                user("DIRECTOR", "dir@example.com"), user("PROVIDER", "prov@example.com"),
                user("INTERNAL_CLIENT", "cli@example.com"));
        String card = "{'proveedoresId':{'id':" + provider + "},'year':'2026','month':'3','status':'NO INICIADO'}";
        long id = post("/scorecardprovider/create", card).get("id").asLong();
        // Only the leading {'p matches, so the body becomes {'id':<id>,'proveedoresId':... and the
        // later status posts target the saved card.
        card = card.replace("{'p", "{'id':" + id + ",'p");
        assertTrue(lists("/scorecardprovider/allpendingcm/ana", id));

        // The manager step mails the GERENTE user and the director step mails the DIRECTOR user;
        // rejection and approval both mail the contract manager.
        step("/scorecardprovider/changestatusger", card, "ger@example.com");
        assertTrue(lists("/scorecardprovider/allpendingger/ana", id));
        step("/scorecardprovider/changestatusdir", card, "dir@example.com");
        assertTrue(lists("/scorecardprovider/allpendingdir/ana", id));
        step("/scorecardprovider/changestatusrej", card, "cm@example.com");
        assertEquals("RECHAZADO", get("/scorecardprovider/byid/" + id).get("status").asText());
        step("/scorecardprovider/changestatuaprob", card, "cm@example.com");
        assertTrue(lists("/scorecardprovider/allpendingcm/ana", id));
        // Publishing mails all five linked users; recipients() sorts the addresses, so they are
        // listed alphabetically.
        step("/scorecardprovider/changestatuspublic", card,
                "cli@example.com", "cm@example.com", "dir@example.com", "ger@example.com", "prov@example.com");
        assertEquals("PUBLICADO", get("/scorecardprovider/byid/" + id).get("status").asText());
        assertTrue(lists("/scorecardprovider/all/ana", id));
    }

    @Test
    public void theWelcomeIsMailedWithTheProvidersWelcomeFiles() throws Exception {
        long provider = provider(user("PROVIDER", "prov@example.com"));
        // The upload's scope, entity type and identifier tie the file to this provider, and the
        // filename header found in the mail body shows that sendWelcome attached it.
        upload("bienvenida.txt", "Hola", "{'scope':'provider-welcome','entityType':'provider','identifier':" + provider + "}");
        post("/proveedores/sendWelcome", "{'id':" + provider + "}");

        assertEquals(Arrays.asList("prov@example.com"), recipients());
        assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).contains("filename=bienvenida.txt"));
    }

    private void step(String url, String card, String... mailedTo) throws Exception {
        // Clears earlier mail so that only this step's recipients are compared.
        greenMail.purgeEmailFromAllMailboxes();
        post(url, card);
        assertEquals(Arrays.asList(mailedTo), recipients());
    }

    /**
     * Returns true when any card in the list has the given id; the order of the list does not
     * matter.
     */
    private boolean lists(String url, long id) throws Exception {
        for (JsonNode card : get(url)) {
            if (card.get("id").asLong() == id) {
                return true;
            }
        }
        return false;
    }
}
