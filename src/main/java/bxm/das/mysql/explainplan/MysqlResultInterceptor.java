/*
 * MyBatis plugin around ResultSetHandler.handleResultSets that reads every row of the statement's
 * current result set before MyBatis maps it. Each row is stored twice: as a column-label map
 * appended to MybatisResultSetCache, and as a MysqlResultRow built from MySQL EXPLAIN column
 * names. The cursor is then rewound, the plan is marshalled to XML for the debug log, and the
 * original handler runs.
 */
package bxm.das.mysql.explainplan;

import bxm.das.mysql.explainplan.output.jaxb.MysqlExplainPlan;
import bxm.das.mysql.explainplan.output.jaxb.MysqlExplainPlanConverter;
import bxm.das.mysql.explainplan.output.jaxb.MysqlResultRow;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * MyBatisのResultSetを横取りし、MySQLの実行計画をXMLに変換する
 *
 */
@Intercepts(
		@Signature(
				type = ResultSetHandler.class,
				method = "handleResultSets",
				args = {Statement.class}))
public class MysqlResultInterceptor implements Interceptor {

	private Logger logger = LoggerFactory.getLogger(MysqlResultInterceptor.class);

	/**
	 * handleResultSets の実行前に、ResultSet の各行を実行計画モデルに詰めて
	 * XMLとしてログ出力する。
	 */
	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		// The @Signature fixes the single argument as the Statement, so index 0 is always present.
		Statement stmt = (Statement) invocation.getArgs()[0];

		ResultSet rs = stmt.getResultSet();

		logger.debug("Intercept : cache result set data");

		MysqlExplainPlan plan = new MysqlExplainPlan();
		ResultSetMetaData meta = rs.getMetaData();
		// A result set with no rows yields an empty plan and adds nothing to the cache.
		while(rs.next()) {
			Map<String,Object> cached = new LinkedHashMap<String,Object>();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				// LinkedHashMap keeps column order; a duplicate label overwrites the earlier
				// column's value.
				cached.put(meta.getColumnLabel(i), rs.getObject(i));
			}
			MybatisResultSetCache.addResultSet(cached);
			MysqlResultRow row = new MysqlResultRow();
			// Columns are read by label; a label absent from the result set makes getString throw
			// SQLException, ending the interception before proceed.
			row.setSelectType(rs.getString("select_type"));
			row.setTable(rs.getString("table"));
			row.setType(rs.getString("type"));
			row.setPossibleKeys(rs.getString("possible_keys"));
			row.setKey(rs.getString("key"));
			row.setKeyLen(rs.getString("key_len"));
			row.setRef(rs.getString("ref"));
			row.setRows(rs.getString("rows"));
			row.setExtra(rs.getString("Extra"));
			plan.getRows().add(row);
		}
		// Back before the first row, so that the original handleResultSets reads the rows again.
		rs.beforeFirst();
		// The XML goes only to the debug log; the rows stay in MybatisResultSetCache.
		String output = new MysqlExplainPlanConverter().marshal(plan);

		logger.debug("Send Data = {}", output);

		// MyBatis then maps the same rows from the rewound cursor, and its result is returned
		// unchanged.
		return invocation.proceed();
	}

	@Override
	public Object plugin(Object target) {
		// Plugin.wrap proxies only targets implementing ResultSetHandler, per the @Intercepts
		// signature; other objects are returned as they are.
		return Plugin.wrap(target, this);
	}

	// No configuration properties are read.
	@Override
	public void setProperties(Properties properties) {
	}

}
