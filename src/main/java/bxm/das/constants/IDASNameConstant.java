/*
 * String literals used to build DAS names: a UI location prefix, a table-name prefix and two
 * suffixes appended to query ids.
 */
package bxm.das.constants;

/**
 * 
 * DASに使っている文字列リテラル含むフィールドはここに定義
 * 
 */
public interface IDASNameConstant {
	/** DAS UI の場所の接頭辞 */
	public static final String DAS_UI_LOCATION_PREFIX = "bxm.das.ui.";
	
	public static final String DAS_TABLE_PREFIX = "BXM_DBIO_";

	public static final String KEY_QUERY_ID_SUFFIX = "__getKeyForHistory";
	public static final String KEY_LOCKUPDATE_QUERY_ID_SUFFIX = "__update__for__";
}
