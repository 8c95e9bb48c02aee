/*
 * Provides shared test fixtures against a MariaDB reached through system properties. On first use
 * it creates the schema and seed rows. For each test it opens an auto-commit session with the
 * given interceptors and the TestMapper statements. It also redirects a class's log4j output into
 * a StringWriter so that tests can assert on it.
 */
package bxm.das;

import java.io.InputStream;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultContext;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;

/**
 * MyBatis on the MariaDB that .ci/run starts, with the tables and mapper the tests use.
 */
public final class DasTestSupport {

	/**
	 * The namespace plus its dot, so that MAPPER + "findItem" is a full statement id.
	 */
	public static final String MAPPER = "bxm.das.TestMapper.";

	/**
	 * The URL, user and password default to a local das database and can be changed with -Ddb.url,
	 * -Ddb.user and -Ddb.password.
	 */
	public static final PooledDataSource DATA_SOURCE = new PooledDataSource("org.mariadb.jdbc.Driver",
			System.getProperty("db.url", "jdbc:mariadb://localhost:3306/das"), System.getProperty("db.user", "das"),
			System.getProperty("db.password", "das"));

	static {
		// a container's data source commits each statement: SaveExecutedQuery never commits
		DATA_SOURCE.setDefaultAutoCommit(true);
		// This runs once per JVM, on the first use of the class, so every test class shares one
		// schema.
		try (Connection connection = DATA_SOURCE.getConnection(); Statement statement = connection.createStatement();
				Scanner ddl = new Scanner(DasTestSupport.class.getResourceAsStream("/BXM_DBIO_QUERY.sql"), "UTF-8")) {
			// The \A delimiter makes next() return the whole resource as one string.
			statement.execute(ddl.useDelimiter("\\A").next());
			// Because of IF NOT EXISTS and INSERT IGNORE, running the tests again against the same
			// database leaves ids 1 and 2 as they are.
			statement.execute("CREATE TABLE IF NOT EXISTS das_item (id INT PRIMARY KEY, name VARCHAR(50))");
			statement.execute("CREATE TABLE IF NOT EXISTS das_doc (id INT PRIMARY KEY, body TEXT)");
			statement.execute("INSERT IGNORE INTO das_item VALUES (1, 'one'), (2, 'two')");
		} catch (Exception e) {
			// Any failure makes the class unusable, and every test that touches it then fails with
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * This is static and shared by all tests, so only the most recent session stays open.
	 */
	private static SqlSession last;

	/**
	 * An auto-commit session of a configuration that registers the interceptors and the test mapper.
	 * It closes the session opened before, so that the pool does not run dry.
	 */
	public static SqlSession open(Configuration configuration, Interceptor... interceptors) throws Exception {
		if (last != null) {
			last.close();
		}
		// The caller's Configuration is changed in place. Passing a new Configuration each time
		// keeps interceptors and mapped statements from piling up.
		configuration.setEnvironment(new Environment("test", new JdbcTransactionFactory(), DATA_SOURCE));
		for (Interceptor interceptor : interceptors) {
			configuration.addInterceptor(interceptor);
		}
		InputStream mapper = DasTestSupport.class.getResourceAsStream("TestMapper.xml");
		// The resource string passed here is what the statements report as their resource;
		// QueryInjectorTest expects it as DBIO_PATH.
		new XMLMapperBuilder(mapper, configuration, "bxm/das/TestMapper.xml", configuration.getSqlFragments()).parse();
		// openSession(true) gives auto-commit, so inserts are visible to other connections with no
		// commit.
		return last = new SqlSessionFactoryBuilder().build(configuration).openSession(true);
	}

	/** orderedItems through a ResultHandler, which a statement with nested results needs resultOrdered for. */
	public static List<Object> selectOrderedItems(SqlSession session) {
		// The list is final because the anonymous handler adds to it.
		final List<Object> items = new ArrayList<Object>();
		session.select(MAPPER + "orderedItems", new ResultHandler() {
			public void handleResult(ResultContext context) {
				// Each row is added exactly as MyBatis hands it over, so the size shows how many
				// result objects the statement produced.
				items.add(context.getResultObject());
			}
		});
		return items;
	}

	/** What the logger of the class writes from now on, at DEBUG. */
	public static StringWriter capture(Class<?> type) {
		StringWriter out = new StringWriter();
		Logger logger = Logger.getLogger(type);
		// DEBUG is forced whatever log4j configuration is loaded, so debug output reaches the
		// writer.
		logger.setLevel(Level.DEBUG);
		// With additivity off, the messages go only to this writer and not to the root appenders
		// as well.
		logger.setAdditivity(false);
		// The %m%n layout writes just the message and a newline, so tests can match exact text
		// with no timestamp or level.
		logger.addAppender(new WriterAppender(new PatternLayout("%m%n"), out));
		return out;
	}
}
