/*
 * Runs the mapper's explain statement through MysqlResultInterceptor. It checks the rows returned
 * to the caller, the rows kept in MybatisResultSetCache, and the XML plan written to the
 * interceptor's log.
 */
package bxm.das.mysql.explainplan;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bxm.das.DasTestSupport;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class MysqlResultInterceptorTest {

	@Test
	public void cachesTheExplainRowsAndLogsThePlan() throws Exception {
		// The capture is set before the session is opened, so everything the interceptor logs
		// during the query is recorded.
		StringWriter log = DasTestSupport.capture(MysqlResultInterceptor.class);
		SqlSession session = DasTestSupport.open(new Configuration(), new MysqlResultInterceptor());
		// Clearing first makes the size check below count only this statement's rows.
		MybatisResultSetCache.clearResultSet();
		List<Map<String, Object>> rows = session.selectList(MAPPER + "explain");
		assertEquals(1, rows.size());
		assertEquals("das_item", rows.get(0).get("table"));
		assertEquals(1, MybatisResultSetCache.getResultSet().size());
		Map<String, Object> row = MybatisResultSetCache.getResultSet().get(0);
		// The cache keeps the database's own column labels, such as select_type, while the logged
		// XML uses attribute names such as selectType.
		assertEquals("SIMPLE", row.get("select_type"));
		assertEquals("das_item", row.get("table"));
		assertEquals("PRIMARY", row.get("key"));
		assertTrue(log.toString(), log.toString().contains("<explainPlan>"));
		assertTrue(log.toString(), log.toString().contains("selectType=\"SIMPLE\" table=\"das_item\""));
	}
}
