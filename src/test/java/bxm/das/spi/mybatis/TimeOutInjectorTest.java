/*
 * Checks that TimeOutInjector cancels a statement once the thread context's operation timeout
 * passes, and that the time spent is added to the context's data access time. It also checks that
 * a context with timeout 0 lets a statement run to its end.
 */
package bxm.das.spi.mybatis;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bxm.common.ContextTrace;
import bxm.common.logging.ApplicationLogLevel;
import bxm.container.ServiceTraceContextImpl;
import bxm.das.DasTestSupport;

import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class TimeOutInjectorTest {

	@Test
	public void cancelsTheStatementWhenTheOperationTimesOut() throws Exception {
		SqlSession session = DasTestSupport.open(new Configuration(), new TimeOutInjector());
		// The third argument is the operation timeout; the checks below treat it as milliseconds.
		ServiceTraceContextImpl context = new ServiceTraceContextImpl("timeout", ApplicationLogLevel.INFO, 1000);
		ContextTrace.setLocalContext(context);
		long start = System.currentTimeMillis();
		try {
			session.selectOne(MAPPER + "sleep", 5);
			fail("SLEEP(5) ran past the operation timeout");
		} catch (PersistenceException e) {
			// The error text of the cancelled statement contains "interrupted".
			assertTrue(e.getMessage(), e.getMessage().contains("interrupted"));
		}
		// Well under SLEEP(5)'s five seconds, which shows the statement was stopped and not left
		// to finish.
		assertTrue(System.currentTimeMillis() - start < 3000);
		// The roughly one second the statement ran is added to the context; 900 leaves some slack
		// for timing.
		assertTrue(context.getDataAccessTime() >= 900);
	}

	@Test
	public void runsToItsEndWithoutOperationTimeout() throws Exception {
		SqlSession session = DasTestSupport.open(new Configuration(), new TimeOutInjector());
		// A timeout of 0 means no timeout is applied.
		ContextTrace.setLocalContext(new ServiceTraceContextImpl("no-timeout", ApplicationLogLevel.INFO, 0));
		// SLEEP(1) returns 0 when it completes without being interrupted.
		assertEquals(Integer.valueOf(0), session.selectOne(MAPPER + "sleep", 1));
	}
}
