/*
 * Checks how DASTypeHandler writes each parameter into its "?" slot. The declared JDBC type
 * decides quoting when given; otherwise the Java type decides, and null is always written as null.
 */
package bxm.das.tester;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.junit.Test;

public class DASTypeHandlerTest {

	@Test
	public void writesEachParameterAsALiteralByItsTypeOrJdbcType() throws SQLException {
		// Each "?" is filled by the parameter with the matching 1-based index.
		DASTypeHandler handler = new DASTypeHandler("? ? ? ? ? ?");
		handler.setParameter(null, 1, null, null);
		handler.setParameter(null, 2, 7, null);
		handler.setParameter(null, 3, "a", null);
		handler.setParameter(null, 4, null, JdbcType.VARCHAR);
		// NUMERIC writes the String "8" unquoted, and VARCHAR quotes the Integer 9 as '9'.
		handler.setParameter(null, 5, "8", JdbcType.NUMERIC);
		handler.setParameter(null, 6, 9, JdbcType.VARCHAR);
		assertEquals("null 7 'a' null 8 '9'", handler.getSQL());
	}
}
