package bxm.common.util;

/**
 * Stand-in for the container's string utilities.
 */
public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
