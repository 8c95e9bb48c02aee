package bxm.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the container's date format: a SimpleDateFormat that one thread uses at a time.
 */
public class ThreadSafeSimpleDateFormat {

	private final SimpleDateFormat format;

	public ThreadSafeSimpleDateFormat(String pattern) {
		this.format = new SimpleDateFormat(pattern);
	}

	public synchronized String format(Date date) {
		return format.format(date);
	}
}
