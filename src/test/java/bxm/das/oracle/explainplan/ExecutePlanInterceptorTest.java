/*
 * Checks that ExecutePlanInterceptor rewrites a statement into an EXPLAIN PLAN statement that
 * carries the configured statement id. It does this by reading the SQL that MyBatis reports when
 * MariaDB rejects the statement.
 */
package bxm.das.oracle.explainplan;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bxm.das.DasTestSupport;

import java.util.Properties;

import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class ExecutePlanInterceptorTest {

	@Test
	public void sendsExplainPlanForTheStatement() throws Exception {
		ExecutePlanInterceptor interceptor = new ExecutePlanInterceptor();
		Properties properties = new Properties();
		// The statementId value is what appears in STATEMENT_ID='PLAN1' in the expected SQL.
		properties.setProperty("statementId", "PLAN1");
		interceptor.setProperties(properties);
		SqlSession session = DasTestSupport.open(new Configuration(), interceptor);
		try {
			// The expected text keeps "?" because MyBatis reports the prepared SQL, not the bound
			// value 1.
			session.selectList(MAPPER + "findItem", 1);
			fail("MariaDB has no EXPLAIN PLAN");
		} catch (PersistenceException e) {
			// MariaDB rejects the Oracle syntax; MyBatis reports the SQL it sent
			assertTrue(e.getMessage(), e.getMessage().contains(
					"### SQL: EXPLAIN PLAN SET STATEMENT_ID='PLAN1' FOR SELECT id, name FROM das_item WHERE id = ?"));
		}
	}
}
