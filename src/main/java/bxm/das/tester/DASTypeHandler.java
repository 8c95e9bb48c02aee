/*
 * A MyBatis type handler that writes each bound parameter value into the matching "?" of a copy of
 * the SQL text, so getSQL returns a readable statement. Calls must come in parameter order
 * starting at 1, and any other index is ignored. The getResult methods read nothing and return
 * null.
 */
package bxm.das.tester;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public class DASTypeHandler implements TypeHandler{

	private final StringBuilder sql;

	/**
	 * Next parameter index expected; the constructor sets it to 1.
	 */
	private int index = 0;

	/** Where the search for the next "?" starts: just after the last literal written. */
	private int from = 0;

	public DASTypeHandler(String sql) {
		this.sql = new StringBuilder(sql);
		this.index = 1;
	}

	@Override
	public void setParameter(PreparedStatement ps, int parameterIndex,
			Object parameter, JdbcType jdbcType) throws SQLException {

		// A repeated or out-of-order index is skipped. For example, if index 1 arrives twice, the
		// second call does nothing.
		if(this.index != parameterIndex){
			return;
		}

		// The index advances even when no placeholder remains, so the later calls still stay in
		// step.
		this.index++;
		// Earlier placeholders are already replaced, so the first "?" after the last literal
		// belongs to this index.
		int pos = this.sql.indexOf("?", this.from);
		if(pos < 0){
			//プレースホルダーなし
			return;
		}
		int length = this.sql.length();

		// Without a JDBC type, Number values are written bare and all other values are quoted. The
		// pattern "''{0}''" makes MessageFormat emit single quotes, so abc becomes 'abc'.
		if(jdbcType == null){
			if(parameter == null){
				//NULL
				this.sql.replace(pos, pos +1, "null");
			}
			else if(parameter instanceof Number){
				//数値
				this.sql.replace(pos, pos +1, parameter.toString());
			}
			else{
				//その他
				this.sql.replace(pos, pos +1, MessageFormat.format("''{0}''", parameter.toString()));
			}
		}
		else{
			// With a JDBC type, only the six listed numeric types are written bare; others, such
			// as VARCHAR or DATE, are quoted.
			if(parameter == null){
				//NULL
				this.sql.replace(pos, pos +1, "null");
			}
			else if(jdbcType == JdbcType.INTEGER ||
					jdbcType == JdbcType.FLOAT ||
					jdbcType == JdbcType.DOUBLE ||
					jdbcType == JdbcType.DECIMAL ||
					jdbcType == JdbcType.REAL ||
					jdbcType == JdbcType.NUMERIC ){
				//数値
				this.sql.replace(pos, pos +1, parameter.toString());
			}
			else{
				//その他
				this.sql.replace(pos, pos +1, MessageFormat.format("''{0}''", parameter.toString()));
			}
		}
		// Skips past the inserted literal. For example, in "? and ?", putting 'abc' at position 0
		// grows the text by 4, so from becomes 0+1+4=5, and a "?" inside the literal is never
		// taken for a placeholder.
		this.from = pos + 1 + this.sql.length() - length;
	}

	@Override
	public Object getResult(ResultSet rs, String columnName) throws SQLException {
		return null;
	}

	@Override
	public Object getResult(CallableStatement cs, int columnIndex)
			throws SQLException {
		return null;
	}

	public String getSQL() {
		return this.sql.toString();
	}

	@Override
	public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
		return null;
	}
}
