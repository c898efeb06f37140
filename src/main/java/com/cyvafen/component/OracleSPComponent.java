/*
 * Calls stored procedures through Spring JDBC and maps the rows of each returned cursor onto DTO
 * or entity beans. Every query method follows the same steps: it puts the arguments in a named
 * parameter source, builds a fresh SimpleJdbcCall naming the procedure, registers the output
 * cursor p_cursor with a BeanPropertyRowMapper for the target class, executes, and pulls the list
 * out of the output map. The shared JdbcTemplate is switched to case-insensitive result maps once
 * at startup, before any call runs. One method runs a procedure only for its effect in the
 * database and returns nothing.
 */
package com.cyvafen.component;

import com.cyvafen.dto.EvaluacionGlobal;
import com.cyvafen.dto.EvaluacionResult;
import com.cyvafen.dto.GlobalTrending;
import com.cyvafen.dto.HistoricScore;
import com.cyvafen.dto.QuizReminder;
import com.cyvafen.dto.ResultActionPlanStatus;
import com.cyvafen.dto.ResultGlobaAVG;
import com.cyvafen.dto.ResultProgressChart;
import com.cyvafen.dto.ScoreProviderAreaResum;
import com.cyvafen.dto.ScoreProviderResumMonthCat;
import com.cyvafen.dto.ScoreResumLastMonths;
import com.cyvafen.entitys.PlanAccionDet;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Component;

@Component
public class OracleSPComponent {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Runs once after injection. With case-insensitive result maps, the output map can be read
     * with the lower-case key p_cursor whatever case the driver reports for that parameter name.
     */
    @PostConstruct
    public void init(){
        jdbcTemplate.setResultsMapCaseInsensitive(true);
    }

    /**
     * Returns the EvaluacionResult rows that GET_DETAIL_GLOBAL yields for one kpi id, as a raw
     * list.
     */
    public List getDetails(Integer kpid){
        // SimpleJdbcCall matches these keys by name against the parameters the procedure declares,
        // so each key must follow the procedure's own parameter name.
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("pkpi_id",kpid);

        // A new call object is built on every invocation, so the procedure's metadata is read
        // again each time the call compiles on execute.
        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("GET_DETAIL_GLOBAL")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(EvaluacionResult.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        // A null output map becomes an empty list. If the map lacks the cursor key, the cast below
        // yields null instead.
        if (out == null ) return Collections.emptyList();

        // The raw cast returns the mapped beans unchecked, so callers must know that the elements
        // are EvaluacionResult.
        return (List) out.get("p_cursor");
    }

    /**
     * Returns the EvaluacionResult rows for one provider and year from P_GET_DETAIL_BY_PROVIDER.
     * It uses the same steps as getDetails, with two inputs.
     */
    public List getDetailsByProvider(Integer providerId, Integer year){

        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_provider_id",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_DETAIL_BY_PROVIDER")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(EvaluacionResult.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns the EvaluacionGlobal rows that GET_DETAIL_GLOBAL_MONTH yields for a kpi id.
     */
    public List getGlobalDetails(Integer kpid){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("pkpi_id",kpid);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("GET_DETAIL_GLOBAL_MONTH")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(EvaluacionGlobal.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns GlobalTrending rows for a provider. The key p_providerId is camel case, unlike
     * p_provider_id in other methods, and must follow this procedure's parameter name.
     */
    public List getTendenciaGlobal(Integer providerId){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_providerId",providerId);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_TREND_GLOBAL_MONTH")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(GlobalTrending.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ResultProgressChart rows for a provider and year. Year is a primitive int, so it is
     * always bound with a value and never null.
     */
    public List getProgressActionPlan(Integer providerId, int year){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_providerId",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_PROGRESS_ACTION_PLAN")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ResultProgressChart.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ResultActionPlanStatus rows for a provider and year from P_GET_ACTION_PLAN_STATUS.
     */
    public List getActionPlanStatus(Integer providerId, int year){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_providerId",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_ACTION_PLAN_STATUS")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ResultActionPlanStatus.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ResultGlobaAVG rows for a provider and year from P_GET_GLOBAL_AVG.
     */
    public List getGlobalAvg(Integer providerId, int year){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_providerId",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_GLOBAL_AVG")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ResultGlobaAVG.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ScoreProviderAreaResum rows for one score-provider id. The input key is
     * p_scoreprovider_id, not a provider id.
     */
    public List getAreaScoreResum(Integer scoreProviderId){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_scoreprovider_id",scoreProviderId);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("GET_RESUME_SCORE_AREA")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ScoreProviderAreaResum.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ScoreResumLastMonths rows for a provider and year from GET_RESUME_LASTEST_MONTHS.
     */
    public List getScoreResumLastMonths(Integer providerId, Integer year){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_provider_id",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("GET_RESUME_LASTEST_MONTHS")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ScoreResumLastMonths.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns ScoreProviderResumMonthCat rows for one score-provider id, narrowed by an area id.
     */
    public List getScoreByCategory(Integer scoreProviderId, Integer areaid){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_scoreprovider_id",scoreProviderId)
                .addValue("p_area_id",areaid);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("GET_SCOREPRO_CATEGORY_SCORES")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(ScoreProviderResumMonthCat.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Runs pc_create_up_scorecard for one provider, year and month. No result set is registered
     * and the output map is dropped, so only the database effect remains.
     */
    public void createUpdateScoreCard(Integer providerId, Integer year,Integer month){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_provider_id",providerId)
                .addValue("p_year",year)
                .addValue("p_month",month);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("pc_create_up_scorecard");

        simpleJdbcCallRefCursor.execute(paramaters);
    }

    /**
     * Returns QuizReminder rows from P_GET_PEN_QUIZ_USERS. The procedure takes no inputs, so an
     * empty parameter source is passed and only the cursor is read.
     */
    public List getPenUsersQuiz(){
        SqlParameterSource paramaters = new MapSqlParameterSource();

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_PEN_QUIZ_USERS")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(QuizReminder.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns PlanAccionDet entities from P_GET_PEN_ACTION_EXECUTE, with no inputs. The entity
     * class itself is the row-mapping target.
     */
    public List getPenActionExecute(){
        SqlParameterSource paramaters = new MapSqlParameterSource();

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_PEN_ACTION_EXECUTE")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(PlanAccionDet.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }

    /**
     * Returns HistoricScore rows for a provider and year. Here providerId is a Long, unlike the
     * Integer ids of the other provider queries.
     */
    public List getHistoricScore(Long providerId, Integer year){
        SqlParameterSource paramaters = new MapSqlParameterSource()
                .addValue("p_provider_id",providerId)
                .addValue("p_year",year);

        SimpleJdbcCall simpleJdbcCallRefCursor = new SimpleJdbcCall(jdbcTemplate)
                .withProcedureName("P_GET_HISTORIC_SCORE")
                .returningResultSet("p_cursor", BeanPropertyRowMapper.newInstance(HistoricScore.class));

        Map out = simpleJdbcCallRefCursor.execute(paramaters);
        if (out == null ) return Collections.emptyList();

        return (List) out.get("p_cursor");
    }
}
