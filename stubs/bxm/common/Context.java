package bxm.common;

import bxm.common.logging.ApplicationLogLevel;

/**
 * Stand-in for the container's operation context: the members that the data-access code reads.
 */
public interface Context {

	String getGUID();

	ApplicationLogLevel getLoggingLevel();

	long getDataAccessTime();
}
