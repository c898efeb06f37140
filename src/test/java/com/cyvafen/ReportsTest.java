/*
 * Checks the report routes against averages computed by hand from the ratings that
 * rateTwoProviders seeds before each test. Scorecards are built only for provider a, so the detail
 * reports, which include provider b, are read from quiz ratings. The scorecard routes see only a.
 * Each test reads one report and compares its rows field by field through assertRow, in the order
 * the route returns them.
 */
package com.cyvafen;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/**
 * The report routes on quizzes of one KPI: provider a rated 80 and 100 in 2026-3 and 50 and 70 in 2025-12,
 * provider b rated 60 and 80 in 2026-3, and the scorecards of a's two months.
 */
public class ReportsTest extends ApiTestSupport {

    long[] c;
    long a;
    long b;

    @Before
    public void rateTwoProviders() throws Exception {
        // Fields c[2] and c[3] are the two categories that fill rates with its first and second
        // value.
        c = catalog();
        a = provider();
        b = provider();
        fill(a, "2026", "3", c, 80, 100);
        fill(a, "2025", "12", c, 50, 70);
        fill(b, "2026", "3", c, 60, 80);
        get("/quiz/quizprocessstoscorecard?providerId=" + a + "&year=2026&month=3");
        get("/quiz/quizprocessstoscorecard?providerId=" + a + "&year=2025&month=12");
    }

    @Test
    public void detailOfAKpiRatesEachProviderAreaAndMonth() throws Exception {
        JsonNode rows = get("/proveedores/detalle/" + c[0]);
        assertEquals(3, rows.size());
        // For 2025-12, a's ratings are 50 and 70, which average to 60. Rows are ordered oldest
        // month first.
        assertRow(rows.get(0), "proveedorId", a, "areaId", c[1], "year", 2025, "month", 12, "calificacion", 60);
        // For 2026-3, a's ratings are 80 and 100, which average to 90.
        assertRow(rows.get(1), "proveedorId", a, "year", 2026, "month", 3, "calificacion", 90);
        assertRow(rows.get(2), "proveedorId", b, "year", 2026, "month", 3, "calificacion", 70);
    }

    @Test
    public void detailOfAProviderCoversEveryYear() throws Exception {
        JsonNode rows = get("/proveedores/detalleByProvider/" + a);
        // Provider a has one row for each rated month, 2025-12 and 2026-3. Provider b's month is
        // not included.
        assertEquals(2, rows.size());
        assertRow(rows.get(1), "proveedorId", a, "year", 2026, "month", 3, "calificacion", 90);
    }

    @Test
    public void globalDetailOfAKpiCountsTheProvidersOfEachMonth() throws Exception {
        JsonNode rows = get("/proveedores/detalleGlobal/" + c[0]);
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "year", 2025, "month", 12, "proveedores", 1, "calificacion", 60);
        // Two providers were rated in 2026-3. Averaging a's 90 and b's 70 gives 80, and so does
        // averaging the four raw ratings.
        assertRow(rows.get(1), "year", 2026, "month", 3, "proveedores", 2, "calificacion", 80);
    }

    @Test
    public void trendOfAProviderRatesEachMonth() throws Exception {
        JsonNode rows = get("/proveedores/tendenciaGlobal/" + a);
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "year", 2025, "month", 12, "calificacion", 60);
    }

    @Test
    public void globalAverageOfAProviderIsFilteredByYear() throws Exception {
        // Year 2026 keeps only the 80 and 100 ratings, which average to 90. Year 0 takes every
        // year: 80, 100, 50 and 70 average to 75.
        assertRow(get("/proveedores/getGlobalAvg/" + a + "/2026").get(0), "areaId", c[1], "promedio", 90);
        assertRow(get("/proveedores/getGlobalAvg/" + a + "/0").get(0), "areaId", c[1], "promedio", 75);
    }

    @Test
    public void actionPlanProgressAveragesThePointsOfEachPlan() throws Exception {
        long plan = actionPlan();
        // A plan with no points appears with zero points and zero progress rather than being left
        // out.
        long empty = post("/actionplan/create", "{'proveedorId':{'id':" + a + "},'year':2026}").get("id").asLong();
        JsonNode rows = get("/proveedores/actionPlanProgress/" + a);
        assertEquals(3, rows.size());
        // The 2026 plan's points at 20, 60 and 100 average to 60.
        assertRow(rows.get(0), "planAccionId", plan, "puntos", 3, "avance", 60);
        // The 2025 plan is created right after the 2026 one, so its id is expected to be the next
        // number. Its single point is at 0.
        assertRow(rows.get(1), "planAccionId", plan + 1, "puntos", 1, "avance", 0);
        assertRow(rows.get(2), "planAccionId", empty, "puntos", 0, "avance", 0);
    }

    @Test
    public void actionPlanStatusCountsThePointsOfEachEstatus() throws Exception {
        actionPlan();
        JsonNode rows = get("/proveedores/actionPlanEstatus/" + a);
        assertEquals(2, rows.size());
        assertEquals("ABIERTO", rows.get(0).get("estatus").asText());
        // ABIERTO counts the 20 and 60 points of one plan, while CERRADO counts 100 and 0 across
        // both plans. The count is therefore per provider, not per plan.
        assertEquals(2, rows.get(0).get("total").asInt());
        assertEquals(2, rows.get(1).get("total").asInt());
    }

    @Test
    public void historicScoreAveragesTheScorecardsOfEachYearUpToTheYear() throws Exception {
        JsonNode rows = get("/proveedores/gethisscore/" + a + "/2025");
        assertEquals(1, rows.size());
        // Up to 2025, only the 2025-12 scorecard counts, and it scores 60.
        assertRow(rows.get(0), "year", 2025, "calificacion", 60);
        assertEquals(2, get("/proveedores/gethisscore/" + a + "/2026").size());
    }

    @Test
    public void lastMonthsListTheScorecardsOfTheYear() throws Exception {
        JsonNode rows = get("/scorecardprovider/scoreresumlastmonths/" + a + "/2026");
        assertEquals(1, rows.size());
        // The one 2026 scorecard is that of month 3, rated 90.
        assertRow(rows.get(0), "scorecardId", card(), "month", 3, "calificacion", 90);
        assertEquals("NO INICIADO", rows.get(0).get("status").asText());
    }

    @Test
    public void scorecardAreaSummaryRatesEachAreaOfItsMonth() throws Exception {
        JsonNode rows = get("/scorecardprovider/scoreproviderarearesum/" + card());
        assertEquals(1, rows.size());
        assertRow(rows.get(0), "areaId", c[1], "calificacion", 90, "meta", 90);
    }

    @Test
    public void scorecardCategoriesRateEachCategoryOfTheArea() throws Exception {
        JsonNode rows = get("/scorecardprovider/scoreprovidercategory/" + card() + "/" + c[1]);
        assertEquals(2, rows.size());
        // Each category keeps its own rating from the 2026-3 quiz: 80 for c[2] and 100 for c[3].
        assertRow(rows.get(0), "categoriaId", c[2], "calificacion", 80);
        assertRow(rows.get(1), "categoriaId", c[3], "calificacion", 100);
    }

    /** Action plans of a: one of 2026 with points at 20 and 60 ABIERTO and 100 CERRADO, the next of 2025 with one at 0 CERRADO. */
    private long actionPlan() throws Exception {
        // Only the 2026 plan's id is returned. The 2025 plan, held in old, receives one point
        // through the replaced template.
        long plan = post("/actionplan/create", "{'proveedorId':{'id':" + a + "},'year':2026}").get("id").asLong();
        long old = post("/actionplan/create", "{'proveedorId':{'id':" + a + "},'year':2025}").get("id").asLong();
        String point = "{'planAccionId':{'id':" + plan + "},'estatus':";
        post("/actionplanpoints/create", point + "'ABIERTO','avance':20}");
        post("/actionplanpoints/create", point + "'ABIERTO','avance':60}");
        post("/actionplanpoints/create", point + "'CERRADO','avance':100}");
        // Swapping the plan id in the template moves this last point to the 2025 plan.
        post("/actionplanpoints/create", point.replace("" + plan, "" + old) + "'CERRADO','avance':0}");
        return plan;
    }

    private long card() throws Exception {
        // Reads the id of a's 2026-3 scorecard, which setUp built through the quiz-to-scorecard
        // route.
        return get("/scorecardprovider/validateexistsscore/" + a + "/2026/3").get(0).get("id").asLong();
    }

    /**
     * The expected values alternate field name and number, so an odd-length list overruns the
     * array and a non-numeric value fails the cast. Each field is compared as a double within
     * 0.001, with the field name as the failure message. A field absent from the row makes row.get
     * return null, and the test then fails with a NullPointerException.
     */
    private void assertRow(JsonNode row, Object... expected) {
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i].toString(), ((Number) expected[i + 1]).doubleValue(),
                    row.get(expected[i].toString()).asDouble(), 0.001);
        }
    }
}
