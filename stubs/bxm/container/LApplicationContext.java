package bxm.container;

import javax.sql.DataSource;

/**
 * Stand-in for the container's application context: the container's data source, handed in by
 * the host, and the name of an application. It runs as a server, not as a standalone batch, and
 * accrues data access time.
 */
public class LApplicationContext {

	private static DataSource containerDataSource;

	private final String applicationName;

	public LApplicationContext(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public static void setContainerDataSource(DataSource dataSource) {
		containerDataSource = dataSource;
	}

	public static DataSource getContainerDataSource() {
		return containerDataSource;
	}

	public static LApplicationContext getCurrentApplicationContext() {
		return ApplicationContextTrace.getCurrentApplication();
	}

	public static boolean isBatchContextInStandAlone() {
		return false;
	}

	public static boolean isAccruedataaccesstime() {
		return true;
	}
}
