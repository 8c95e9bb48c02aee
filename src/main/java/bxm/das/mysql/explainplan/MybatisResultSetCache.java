/*
 * Process-wide static list collecting result rows as column-label maps; clearResultSet swaps in a
 * new list, so previously returned references keep the old rows.
 */
package bxm.das.mysql.explainplan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MybatisResultSetCache {
	private static List<Map<String,Object>> resultSet =
			new ArrayList<Map<String,Object>>();
	
	public static List<Map<String,Object>> getResultSet()  {
		return resultSet;
	}
	
	public static void addResultSet(Map<String,Object> m) {
		resultSet.add(m);
	}
	
	public static void clearResultSet() {
		resultSet = new ArrayList<Map<String,Object>>();
	}
}
