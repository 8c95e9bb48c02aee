/*
 * Checks QueryInjector's GUID comment and its saving of executed queries. Each test shares a
 * DataAccessContext with the injector and sets a fresh thread context whose GUID is random. The
 * test then reads the SQL the server received, or the rows written to BXM_DBIO_QUERY for that
 * GUID.
 */
package bxm.das.spi.mybatis;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bxm.common.ContextTrace;
import bxm.common.logging.ApplicationLogLevel;
import bxm.container.ApplicationContextTrace;
import bxm.container.LApplicationContext;
import bxm.container.ServiceTraceContextImpl;
import bxm.das.DasTestSupport;
import bxm.instance.config.DataAccessTraceInject;
import bxm.instance.das.DataAccessContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Before;
import org.junit.Test;

public class QueryInjectorTest {

	/**
	 * The injector holds this same object, so a test's setTraceInject call affects the next
	 * statement it runs.
	 */
	private final DataAccessContext dasContext = new DataAccessContext();
	private SqlSession session;
	private String guid;

	@Before
	public void setUp() throws Exception {
		QueryInjector injector = new QueryInjector();
		injector.setDasContext(dasContext);
		session = DasTestSupport.open(new Configuration(), injector);
		// The saved-query checks read BXM_DBIO_QUERY through DATA_SOURCE, the same pool set here
		// as the container data source.
		LApplicationContext.setContainerDataSource(DasTestSupport.DATA_SOURCE);
		// Each test starts with no current application; only savesTheQueryOfTheCurrentApplication
		// sets one.
		ApplicationContextTrace.setCurrentApplication(null);
		// A new GUID per test keeps rows saved by earlier tests or runs out of the counts below.
		guid = UUID.randomUUID().toString();
		ContextTrace.setLocalContext(new ServiceTraceContextImpl(guid, ApplicationLogLevel.DEBUG, 0));
	}

	private String executedSql() {
		// processInfo returns the text of the statement as the server received it, including any
		// injected prefix.
		return session.selectOne(MAPPER + "processInfo");
	}

	@Test
	public void traceInjectTruePrefixesTheGuid() {
		dasContext.setTraceInject(DataAccessTraceInject.TRUE);
		assertTrue(executedSql().startsWith("/* GUID=" + guid + " */ SELECT INFO"));
	}

	@Test
	public void traceInjectFalseLeavesTheSql() {
		dasContext.setTraceInject(DataAccessTraceInject.FALSE);
		assertTrue(executedSql().startsWith("SELECT INFO"));
	}

	@Test
	public void traceInjectDefaultPrefixesOnlyAtInfoOrFiner() {
		// In DEFAULT mode the choice depends on the thread's log level: INFO gets the prefix, WARN
		// does not, and no context at all does not.
		dasContext.setTraceInject(DataAccessTraceInject.DEFAULT);
		ContextTrace.setLocalContext(new ServiceTraceContextImpl(guid, ApplicationLogLevel.INFO, 0));
		assertTrue(executedSql().startsWith("/* GUID=" + guid + " */ "));
		ContextTrace.setLocalContext(new ServiceTraceContextImpl(guid, ApplicationLogLevel.WARN, 0));
		assertTrue(executedSql().startsWith("SELECT INFO"));
		ContextTrace.setLocalContext(null);
		assertTrue(executedSql().startsWith("SELECT INFO"));
	}

	@Test
	public void keepsTheStatementsResultOrdered() {
		dasContext.setTraceInject(DataAccessTraceInject.TRUE);
		assertEquals(2, DasTestSupport.selectOrderedItems(session).size());
	}

	@Test
	public void savesTheQueryOfTheCurrentApplication() throws Exception {
		// Only with a current application does the injector write a row, and that row records the
		// application id.
		ApplicationContextTrace.setCurrentApplication(new LApplicationContext("das-app"));
		assertEquals("one", session.<java.util.Map<String, Object>>selectOne(MAPPER + "findItem", 1).get("name"));
		try (Connection connection = DasTestSupport.DATA_SOURCE.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT NAMESPACE, SQL_ID, SQL_TYPE_CD, DBIO_PATH, BXM_APP_ID, EXEC_QUERY FROM BXM_DBIO_QUERY WHERE GUID = ?")) {
			select.setString(1, guid);
			ResultSet row = select.executeQuery();
			assertTrue(row.next());
			assertEquals("bxm.das.TestMapper", row.getString(1));
			assertEquals("findItem", row.getString(2));
			// A select is stored with SQL_TYPE_CD "0".
			assertEquals("0", row.getString(3));
			// DBIO_PATH is the resource string that DasTestSupport.open passes to
			// XMLMapperBuilder.
			assertEquals("bxm/das/TestMapper.xml", row.getString(4));
			assertEquals("das-app", row.getString(5));
			// The stored query keeps "?" rather than the value 1.
			assertEquals("SELECT id, name FROM das_item WHERE id = ?", row.getString(6));
			// Exactly one row must be saved for the single statement.
			assertFalse(row.next());
		}
	}

	@Test
	public void savesNothingWithoutCurrentApplication() throws Exception {
		// The setUp code sets no current application, so the same query must save nothing.
		assertEquals("one", session.<java.util.Map<String, Object>>selectOne(MAPPER + "findItem", 1).get("name"));
		try (Connection connection = DasTestSupport.DATA_SOURCE.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT COUNT(*) FROM BXM_DBIO_QUERY WHERE GUID = ?")) {
			select.setString(1, guid);
			ResultSet count = select.executeQuery();
			count.next();
			assertEquals(0, count.getInt(1));
		}
	}
}
