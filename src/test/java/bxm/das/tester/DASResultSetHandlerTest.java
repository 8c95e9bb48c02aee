/*
 * Checks DASResultSetHandler by installing it for every select through a Configuration subclass.
 * Tests run statements and then match its log: the first row's columns as results elements, the
 * SQL with parameters filled in, and a duplicate column label.
 */
package bxm.das.tester;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bxm.das.DasTestSupport;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;
import org.junit.Before;
import org.junit.Test;

public class DASResultSetHandlerTest {

	private StringWriter log;
	private SqlSession session;

	@Before
	public void setUp() throws Exception {
		// Log capture must begin before any query runs.
		log = DasTestSupport.capture(DASResultSetHandler.class);
		// as a mapper-test host does: every select's rows go through DASResultSetHandler
		session = DasTestSupport.open(new Configuration() {
			@Override
			public ResultSetHandler newResultSetHandler(Executor executor, MappedStatement mappedStatement,
					RowBounds rowBounds, ParameterHandler parameterHandler, ResultHandler resultHandler, BoundSql boundSql) {
				// The constructor takes its arguments in a different order from the factory
				// method: parameterHandler before resultHandler, and rowBounds last.
				return new DASResultSetHandler(executor, mappedStatement, parameterHandler, resultHandler, boundSql, rowBounds);
			}
		});
	}

	@Test
	public void logsTheColumnsOfTheFirstRowAndTheSqlWithItsParameter() {
		List<Map<String, Object>> rows = session.selectList(MAPPER + "findItem", 2);
		assertEquals("two", rows.get(0).get("name"));
		String logged = log.toString();
		// Column labels come out in upper case, seq starts at 1, and DBType is the JDBC type name.
		assertTrue(logged, logged.contains("<results seq=\"1\" column=\"ID\" javaClass=\"java.lang.Integer\" DBType=\"INTEGER\""));
		assertTrue(logged, logged.contains("column=\"NAME\" javaClass=\"java.lang.String\" DBType=\"VARCHAR\""));
		// used is true because the map result takes the name column.
		assertTrue(logged, logged.contains("value=\"two\" used=\"true\""));
		// The Integer parameter 2 is written unquoted in place of "?".
		assertTrue(logged, logged.contains("--- Parameter Mapping SQL --- \nSELECT id, name FROM das_item WHERE id = 2"));
	}

	@Test
	public void logsAColumnLabelThatTheResultRepeats() {
		session.selectList(MAPPER + "findItemTwice", 1);
		// findItemTwice returns the ID label twice, which is reported under the Error Columns
		// heading.
		assertTrue(log.toString(), log.toString().contains("--- Error Columns ---\nColumn ID appears more than once in the result."));
	}
}
