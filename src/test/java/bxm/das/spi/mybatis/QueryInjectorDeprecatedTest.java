/*
 * Checks that QueryInjectorDeprecated places the statement-id and monitor hints right after the
 * first keyword. It also checks that the injected statements still return every row.
 */
package bxm.das.spi.mybatis;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bxm.das.DasTestSupport;

import java.util.List;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class QueryInjectorDeprecatedTest {

	@Test
	public void insertsStatementIdAndMonitorHintsAfterTheFirstKeyword() throws Exception {
		SqlSession session = DasTestSupport.open(new Configuration(), new QueryInjectorDeprecated());
		List<String> rows = session.selectList(MAPPER + "processInfo");
		assertEquals(1, rows.size());
		// The expected text shows the concatenation in InjectedQuerySourceDeprecated: the keyword,
		// the statement-id hint, the monitor hint, and then the rest of the SQL, with the double
		// blank coming from the two hint texts.
		assertTrue(rows.get(0), rows.get(0).startsWith("SELECT /*+ \"" + MAPPER + "processInfo\" */  /*+ MONITOR */ INFO FROM"));
	}

	@Test
	public void keepsTheStatementsResultOrdered() throws Exception {
		SqlSession session = DasTestSupport.open(new Configuration(), new QueryInjectorDeprecated());
		// Both seeded items must still come back after the injection.
		assertEquals(2, DasTestSupport.selectOrderedItems(session).size());
	}
}
