/*
 * Shared constants: status levels, line-break and quote characters, a space-based indent string
 * and an underscore, all taken as plain values by implementing classes.
 */
package bxm.das.constants;

public interface ICommonConstants {
	public static final String EMPTY_STRING = "";
	public static final int NORMAL = 0;
	public static final int WARN = 1;
	public static final int ERROR = 2;
	/** 一度も使われていないフィールド */
	public static final int NOTUSED = 21;
	/** 重複したフィールド */
	public static final int DUP = 22;
	public static final int INFO = 10;
	
	public static final char KEY_CR = '\r';
	public static final char KEY_LF = '\n';
	public static final char doubleQuotation = '\"';
	public static final char singleQuotation = '\'';
	
	/**
	 * Four spaces, not a tab character, so indentation built from this value stays space-based.
	 */
	public static final String TAB = "    ";
	public static final char UNDER_LINE = '_';
}
