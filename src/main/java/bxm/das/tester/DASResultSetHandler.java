/*
 * Captures the first row of a MyBatis query as per-column test results, records which columns were
 * mapped to properties, and logs the results once all rows are handled. The first flag ties the
 * steps together. On the first row, getRowValue records column metadata and values before calling
 * the superclass. The superclass's getRowValue then calls the two mapping hooks, and they still
 * see first as true because it is cleared only after that call returns. Those hooks mark the
 * matching entries as used. handleResultSets runs the whole pass, then marshals the entries and
 * logs them.
 */
package bxm.das.tester;

import bxm.common.util.StringUtils;
import bxm.das.tester.output.jaxb.MapperTestOutput;
import bxm.das.tester.output.jaxb.MapperTestOutputConverter;
import bxm.das.tester.output.jaxb.MapperTestResult;
import bxm.das.text.Message;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.loader.ResultLoaderMap;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.resultset.FastResultSetHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.type.TypeHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DASResultSetHandler extends FastResultSetHandler {

	/**
	 * True until the first row's getRowValue returns; limits metadata capture and used-marking to
	 * that row only.
	 */
	private boolean first = true;

	/**
	 * One entry per column of the first row, in column order, keyed by the upper-cased column
	 * name.
	 */
	private final List<MapperTestResult> results = new ArrayList<MapperTestResult>();

	/**
	 * Messages for column names that occur more than once once upper-cased.
	 */
	private final List<String> emsgs = new ArrayList<String>();

	/**
	 * Looks the logger up on each call rather than caching it in a field.
	 */
	private Logger log(){
		return LoggerFactory.getLogger(DASResultSetHandler.class);
	}

	public DASResultSetHandler(Executor executor, MappedStatement mappedStatement,
			ParameterHandler parameterHandler, ResultHandler resultHandler,
			BoundSql boundSql, RowBounds rowBounds) {
		super(executor, mappedStatement, parameterHandler, resultHandler, boundSql,
				rowBounds);
	}

	@Override
	public List handleResultSets(Statement stmt) throws SQLException {
		// The super call drives getRowValue, so results and emsgs are filled here before being
		// marshalled and logged.
		List result = super.handleResultSets(stmt);
		// If the result set had no rows, getRowValue never ran, so this output has no entries.
		MapperTestOutput out = new MapperTestOutput();
		out.getResults().addAll(this.results);

		try {
			String output = MapperTestOutputConverter.marshal(out);
			log().debug("Send Data = {}" , output);

			// Builds a copy of the statement with its parameter values written in; a null result
			// is simply not logged.
			DASParameterMappingSQL mappingSQL = new DASParameterMappingSQL(this.parameterHandler,this.boundSql);
			String guessSQL = mappingSQL.guessExecuteSql();
			if (guessSQL != null) {
				log().debug("--- Parameter Mapping SQL --- \n{}",guessSQL);
			}

			//log Error
			if (this.emsgs.size()>0) {
				log().error("--- Error Columns ---");
				for (String emsg : this.emsgs) {
					log().error("{}",emsg);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected Object getRowValue(ResultSet rs, ResultMap resultMap,
			CacheKey rowKey, ResultColumnCache resultColumnCache)
			throws SQLException {

		// Metadata must exist before the superclass maps the row, because the mapping hooks it
		// calls look up entries in results to mark them used; in the reverse order nothing would
		// be marked.
		if (this.first) {
			createResultSetMetaInfo(rs);
			Object result = super.getRowValue(rs, resultMap, rowKey, resultColumnCache);
			this.first = false;
			return result;
		}

		return super.getRowValue(rs, resultMap, rowKey, resultColumnCache);
	}

	private void createResultSetMetaInfo(ResultSet rs) throws SQLException{

		ResultSetMetaData rsmd = rs.getMetaData();
		int columnCount = rsmd.getColumnCount();

		for (int i = 1; i <= columnCount; i++) {
			// Uses the label or the name to match how the configuration names columns, then
			// upper-cases it. For example, two columns both named "id" become "ID"; the second one
			// gets an error message but is still added, so results can hold duplicates.
			String columnName = configuration.isUseColumnLabel() ? rsmd.getColumnLabel(i) : rsmd.getColumnName(i);
			columnName = columnName.toUpperCase();
			if (containsKeyAtResult(columnName)) {
				this.emsgs.add(MessageFormat.format(Message.RESULT_HANDLER_MESSAGE_001,columnName));
			}
			MapperTestResult info = new MapperTestResult();

			String cTypeName = rsmd.getColumnTypeName(i);
			info.setSeq(i);
			info.setColumn(columnName);
			info.setJavaClass(rsmd.getColumnClassName(i));
			info.setDBType(cTypeName);
			info.setPrecision(rsmd.getPrecision(i));
			info.setScale(rsmd.getScale(i));
			// The exact, case-sensitive driver type name "BLOB" gets a placeholder text instead of
			// its content.
			if ("BLOB".equals(cTypeName)) {
				try {
					info.setValue("(BLOB)");
				}
				catch  (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				// Reads the current row, which is the first row of the result set.
				info.setValue(rs.getString(i));
			}
			this.results.add(info);
		}
	}

	/**
	 * Linear search over results; a null or empty name is never found.
	 */
	private boolean containsKeyAtResult(String column) {

		if (StringUtils.isEmpty(column)) {
			return false;
		}

		for (MapperTestResult item : this.results) {

			if (column.equals(item.getColumn())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the first entry with that name, so among duplicates only the earliest one can be
	 * marked used.
	 */
	private MapperTestResult getResult(String column) {

		if (StringUtils.isEmpty(column)) {
			return null;
		}

		for (MapperTestResult item : this.results) {

			if (column.equals(item.getColumn())) {
				return item;
			}
		}

		return null;
	}

	/**
	 * Marks the metadata entry for a mapped column as used; the lookup upper-cases the name to
	 * match the stored keys.
	 */
	private void updateResultSetMetaInfo(String columnName, boolean foundColumn) {
		if (foundColumn) {
			if (containsKeyAtResult(columnName.toUpperCase())) {

				MapperTestResult info = getResult(columnName.toUpperCase());
				if (info == null) {
					log().error(Message.RESULT_HANDLER_MESSAGE_000,columnName);
				}
				else {
					info.setUsed(true);
				}
			}
			else {
				log().debug("Fail to found columnName in Meta = {}",columnName);
			}
		}
		else {
			log().info("Fail to Mapping columnName .. = {}", columnName);
		}
	}

	@Override
	protected boolean applyAutomaticMappings(ResultSet rs, List<String> unmappedColumnNames, MetaObject metaObject, String columnPrefix, ResultColumnCache resultColumnCache) throws SQLException {

		// Only the first row runs the marking pass, while the superclass mapping runs for every
		// row and supplies the return value.
		if (this.first) {
			_applyAutomaticMappings(rs,unmappedColumnNames,metaObject);
		}

		return super.applyAutomaticMappings(rs,unmappedColumnNames,metaObject,columnPrefix,resultColumnCache);
	}

	/**
	 * For each unmapped column that resolves to a property with a registered type handler, marks
	 * the column used and reads it through that handler. Columns without such a property or
	 * handler stay unmarked. The false result is not used by the caller above.
	 */
	protected boolean _applyAutomaticMappings(ResultSet rs, List<String> unmappedColumnNames, MetaObject metaObject) throws SQLException {

		for (String columnName : unmappedColumnNames) {
			final String property = metaObject.findProperty(columnName, false);
			if (property != null) {
				final Class<?> propertyType = metaObject.getSetterType(property);
				if (typeHandlerRegistry.hasTypeHandler(propertyType)) {

					updateResultSetMetaInfo(columnName, true);

			          final TypeHandler<?> typeHandler = typeHandlerRegistry.getTypeHandler(propertyType);
			          typeHandler.getResult(rs, columnName);
				}
		   }
		}

		return false;
	}

	  @Override
	  protected boolean applyPropertyMappings(ResultSet rs, ResultMap resultMap, List<String> mappedColumnNames, MetaObject metaObject, ResultLoaderMap lazyLoader, String columnPrefix)
			  throws SQLException {

		  // Same first-row gating as for automatic mappings.
		  if (this.first) {
			  _applyPropertyMappings(rs,resultMap,mappedColumnNames,metaObject,lazyLoader,columnPrefix);
		  }

		  return super.applyPropertyMappings(rs,resultMap,mappedColumnNames,metaObject,lazyLoader,columnPrefix);
	  }

	  /**
	   * Repeats the superclass's selection of property mappings, which is either a composite
	   * mapping or one whose column appears in mappedColumnNames. A column is marked used only if
	   * its first-row value is non-null, so a mapped column that holds NULL in that row stays
	   * unmarked.
	   */
	  protected boolean _applyPropertyMappings(ResultSet rs, ResultMap resultMap, List<String> mappedColumnNames, MetaObject metaObject, ResultLoaderMap lazyLoader, String columnPrefix) throws SQLException {

		    List<ResultMapping> propertyMappings = resultMap.getPropertyResultMappings();
		    for (ResultMapping propertyMapping : propertyMappings) {
		      String column = propertyMapping.getColumn();
		      // Locale.ENGLISH keeps upper-casing independent of the default locale, for example
		      // the Turkish dotted and dotless i.
		      if (propertyMapping.isCompositeResult() || ((column != null) && mappedColumnNames.contains(column.toUpperCase(Locale.ENGLISH)))) {

		        Object value = getPropertyMappingValue(rs, metaObject, propertyMapping, lazyLoader, columnPrefix);

				if (value != null) {
					updateResultSetMetaInfo(column, true);
				}

		      }
		    }

		    return false;
	  }
}
