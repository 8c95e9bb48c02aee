package bxm.instance.config;

/**
 * Stand-in for the container's data-access trace setting.
 */
public enum DataAccessTraceInject {
	DEFAULT, TRUE, FALSE
}
