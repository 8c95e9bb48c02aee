/*
 * Shows the plug-ins working on MariaDB, run from main. It builds MyBatis from a config file,
 * gives QueryInjector the context a container would give it, and runs inserts and selects. It then
 * prints the rows, the queries saved for this run's GUID and the data access time gathered in the
 * thread context.
 */
package example;

import bxm.common.ContextTrace;
import bxm.common.logging.ApplicationLogLevel;
import bxm.container.ApplicationContextTrace;
import bxm.container.LApplicationContext;
import bxm.container.ServiceTraceContextImpl;
import bxm.das.spi.mybatis.QueryInjector;
import bxm.instance.das.DataAccessContext;

import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.UUID;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.log4j.PropertyConfigurator;

/**
 * Runs the plug-ins in MyBatis on MariaDB, doing what the container does for them.
 */
public class DasExample {

	private static final String MAPPER = "example.DasExampleMapper.";

	public static void main(String[] args) throws Exception {
		// log4j is configured from a classpath file so that the plug-ins' logging shows.
		PropertyConfigurator.configure(DasExample.class.getResource("/example/log4j.properties"));
		// These properties fill placeholders in mybatis-config.xml, and each one can be changed
		// with a -D system property.
		Properties settings = new Properties();
		settings.setProperty("db.url", System.getProperty("db.url", "jdbc:mariadb://localhost:3306/das"));
		settings.setProperty("db.user", System.getProperty("db.user", "das"));
		settings.setProperty("db.password", System.getProperty("db.password", "das"));
		SqlSessionFactory factory = new SqlSessionFactoryBuilder().build(
				Resources.getResourceAsReader("example/mybatis-config.xml"), settings);
		Configuration configuration = factory.getConfiguration();

		// the container's part: settings for QueryInjector, its data source, the application and the
		// thread's context
		for (Interceptor interceptor : configuration.getInterceptors()) {
			// An interceptor declared in the config file gets no DataAccessContext, so one is
			// supplied here before the first statement.
			if (interceptor instanceof QueryInjector) {
				((QueryInjector) interceptor).setDasContext(new DataAccessContext());
			}
		}
		// Saved queries are written through this data source, the same one the session uses.
		LApplicationContext.setContainerDataSource(configuration.getEnvironment().getDataSource());
		// A current application must be set; without one, QueryInjector saves nothing.
		ApplicationContextTrace.setCurrentApplication(new LApplicationContext("das-example"));
		String guid = UUID.randomUUID().toString();
		// DEBUG makes the GUID comment appear, and 5000 is the operation timeout.
		ServiceTraceContextImpl context = new ServiceTraceContextImpl(guid, ApplicationLogLevel.DEBUG, 5000);
		ContextTrace.setLocalContext(context);

		// Auto-commit makes the inserts and saved queries visible with no explicit commit.
		SqlSession session = factory.openSession(true);
		try {
			// The connection belongs to the session and is closed with it; only the statement is
			// closed here.
			try (Statement statement = session.getConnection().createStatement();
					Scanner ddl = new Scanner(DasExample.class.getResourceAsStream("/BXM_DBIO_QUERY.sql"), "UTF-8")) {
				statement.execute(ddl.useDelimiter("\\A").next());
			}
			session.update(MAPPER + "createTable");
			session.insert(MAPPER + "insertRow", row(1, "first"));
			session.insert(MAPPER + "insertRow", row(2, "second"));

			List<Object> rows = session.selectList(MAPPER + "selectRows");
			// The saved queries are found by this run's random GUID, so rows from earlier runs are
			// left out.
			List<Object> savedQueries = session.selectList(MAPPER + "selectSavedQueries", guid);
			System.out.println("Rows read: " + rows);
			System.out.println("Queries saved for GUID " + guid + ":");
			for (Object saved : savedQueries) {
				System.out.println("  " + saved);
			}
			System.out.println("Accrued data access time: " + context.getDataAccessTime() + " ms");
		} finally {
			// Closing the session returns its connection to the pool.
			session.close();
		}
	}

	private static Map<String, Object> row(int id, String name) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("name", name);
		return row;
	}
}
