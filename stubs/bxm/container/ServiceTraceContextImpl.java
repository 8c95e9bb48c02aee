package bxm.container;

import bxm.common.Context;
import bxm.common.logging.ApplicationLogLevel;

/**
 * Stand-in for the container's service context: the GUID, logging level and operation timeout the
 * host gives an operation, and the data access time accrued while it runs.
 */
public class ServiceTraceContextImpl implements Context {

	private final String guid;
	private final ApplicationLogLevel loggingLevel;
	/** When the operation times out, in epoch milliseconds; -1 where it has no timeout. */
	private final long operationDeadline;
	private long dataAccessTime;

	/**
	 * @param operationTimeout milliseconds the operation may take from now; 0 or less for none
	 */
	public ServiceTraceContextImpl(String guid, ApplicationLogLevel loggingLevel, long operationTimeout) {
		this.guid = guid;
		this.loggingLevel = loggingLevel;
		this.operationDeadline = operationTimeout > 0 ? System.currentTimeMillis() + operationTimeout : -1;
	}

	public String getGUID() {
		return guid;
	}

	public ApplicationLogLevel getLoggingLevel() {
		return loggingLevel;
	}

	public long getDataAccessTime() {
		return dataAccessTime;
	}

	public void setDataAccessTime(long dataAccessTime) {
		this.dataAccessTime = dataAccessTime;
	}

	long getOperationDeadline() {
		return operationDeadline;
	}
}
