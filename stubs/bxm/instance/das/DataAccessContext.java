package bxm.instance.das;

import bxm.instance.config.DataAccessTraceInject;

/**
 * Stand-in for the container's data-access settings that it hands to QueryInjector.
 */
public class DataAccessContext {

	private DataAccessTraceInject traceInject = DataAccessTraceInject.DEFAULT;

	public DataAccessTraceInject getTraceInject() {
		return traceInject;
	}

	public void setTraceInject(DataAccessTraceInject traceInject) {
		this.traceInject = traceInject;
	}
}
