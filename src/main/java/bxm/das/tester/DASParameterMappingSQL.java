/*
 * Rebuilds a readable form of a statement's SQL for a tester's log. It walks the BoundSql's
 * parameter mappings in order and resolves each value from the parameter object. Each value is
 * then handed to a DASTypeHandler that writes it into the SQL text in place of its "?".
 */
package bxm.das.tester;

import java.util.List;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.type.TypeHandlerRegistry;

/**
 * Guesses the SQL that was executed: the bound SQL with each "?" replaced by its parameter, written
 * by DASTypeHandler.
 */
public class DASParameterMappingSQL {

	/**
	 * A registry built here holds only MyBatis's default type handlers, so handlers registered on
	 * the session's Configuration do not count when deciding whether the parameter object is a
	 * single value.
	 */
	private static final TypeHandlerRegistry typeHandlerRegistry = new TypeHandlerRegistry();

	private final ParameterHandler parameterHandler;

	private final BoundSql boundSql;

	public DASParameterMappingSQL(ParameterHandler parameterHandler, BoundSql boundSql) {
		this.parameterHandler = parameterHandler;
		this.boundSql = boundSql;
	}

	/**
	 * Each parameter is found the way MyBatis's own parameter handler finds it.
	 *
	 * @return the SQL with its parameters in place, or null where they can't be worked out
	 */
	public String guessExecuteSql() {
		try {
			DASTypeHandler handler = new DASTypeHandler(this.boundSql.getSql());
			Object parameterObject = this.parameterHandler.getParameterObject();
			// The MetaObject is only made when there is a parameter object, and it is only read in
			// the last branch below, where the object is known to be non-null.
			MetaObject metaObject = parameterObject == null ? null : SystemMetaObject.forObject(parameterObject);
			List<ParameterMapping> parameterMappings = this.boundSql.getParameterMappings();
			for (int i = 0; i < parameterMappings.size(); i++) {
				ParameterMapping parameterMapping = parameterMappings.get(i);
				String property = parameterMapping.getProperty();
				Object value;
				// Additional parameters come first, because foreach and bind names such as
				// __frch_item_0 are not properties of the parameter object.
				if (this.boundSql.hasAdditionalParameter(property)) {
					value = this.boundSql.getAdditionalParameter(property);
				}
				else if (parameterObject == null) {
					value = null;
				}
				else if (typeHandlerRegistry.hasTypeHandler(parameterObject.getClass())) {
					// A single value such as the Integer 2 is a type MyBatis can bind directly, so
					// it fills every "?" rather than being read as a property.
					value = parameterObject;
				}
				else {
					value = metaObject.getValue(property);
				}
				// Positions are 1-based, as in JDBC. No PreparedStatement is passed; the value is
				// recorded in the handler's own copy of the SQL.
				handler.setParameter(null, i + 1, value, parameterMapping.getJdbcType());
			}
			return handler.getSQL();
		}
		catch (Exception e) {
			// Any failure, for example a property the parameter object lacks, gives null, so
			// logging the guess never breaks the statement it describes.
			return null;
		}
	}
}
