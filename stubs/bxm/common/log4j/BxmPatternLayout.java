package bxm.common.log4j;

import bxm.common.Context;

import org.apache.log4j.spi.LoggingEvent;

/**
 * Stand-in for the container's log4j layout: only the %bxm{guid} conversion, filled with the GUID
 * of the Context put under MDC key "bxm".
 */
public class BxmPatternLayout {

	private final String pattern;

	public BxmPatternLayout(String pattern) {
		this.pattern = pattern;
	}

	public String format(LoggingEvent event) {
		Object context = event.getMDC("bxm");
		String guid = context instanceof Context ? ((Context) context).getGUID() : "";
		return pattern.replace("%bxm{guid}", String.valueOf(guid));
	}
}
