/*
 * Turns every MyBatis Executor.query call into an Oracle EXPLAIN PLAN run by replacing the
 * MappedStatement argument with a copy whose SQL carries an "EXPLAIN PLAN SET STATEMENT_ID='...'
 * FOR " prefix. The statement id comes from the "statementId" plugin property stored by
 * setProperties. The copy keeps the original's configuration, id, command type, result maps,
 * cache, timeout and key settings, so only the SQL text differs when invocation.proceed() runs. A
 * reflectively opened metaParameters field lets the rebuilt BoundSql keep the parameter values
 * held by the original.
 */
package bxm.das.oracle.explainplan;

import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Intercepts({ @Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class }) })
public class ExecutePlanInterceptor implements Interceptor {
    private Properties prop;
    private Logger logger = LoggerFactory.getLogger(ExecutePlanInterceptor.class);

    // Looked up once at class load. If the lookup fails, the field stays null and getBoundSql
    // hands back the unmodified BoundSql, so the query runs without the prefix.
    private static Field boundSqlMetaParams;
    static {
        try {
            boundSqlMetaParams = BoundSql.class.getDeclaredField("metaParameters");
            boundSqlMetaParams.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public Object intercept(Invocation invocation) throws Throwable {
        final MappedStatement ms = (MappedStatement) invocation.getArgs()[0];

        final SqlSource sqlSource = ms.getSqlSource();
        // The replacement is written into the invocation's argument array, so proceed() sees it
        // while the original MappedStatement object is left unchanged.
        invocation.getArgs()[0] = new MappedStatement.Builder(ms.getConfiguration(), ms.getId(), new SqlSource() {

            public BoundSql getBoundSql(Object obj) {
                BoundSql boundSql = sqlSource.getBoundSql(obj);
                if (null != boundSql && null != boundSqlMetaParams) {
                    try {
                        // The BoundSql constructor builds its own metaParameters, so the
                        // original's MetaObject is read here and set on the new instance
                        // afterwards. Without that, values already held in the original's
                        // metaParameters would be lost.
                        MetaObject metaObject = (MetaObject) boundSqlMetaParams.get(boundSql);
                        boundSql = new BoundSql(ms.getConfiguration(), makeSql(boundSql.getSql()), boundSql.getParameterMappings(),
                                boundSql.getParameterObject());

                        boundSqlMetaParams.set(boundSql, metaObject);

                    } catch (Exception e) {
                        // A failure is only logged. The BoundSql returned is whichever one was
                        // assigned last.
                        logger.warn("guid query injection is failed. {}", e.getMessage());
                    }
                }
                return boundSql;
            }

        }, ms.getSqlCommandType()).resource(ms.getResource())
                .parameterMap(ms.getParameterMap())
                .resultMaps(ms.getResultMaps())
                .fetchSize(ms.getFetchSize())
                .timeout(ms.getTimeout())
                .statementType(ms.getStatementType())
                .resultSetType(ms.getResultSetType())
                .cache(ms.getCache())
                .flushCacheRequired(ms.isFlushCacheRequired())
                .useCache(ms.isUseCache())
                .keyGenerator(ms.getKeyGenerator()).keyProperty(arrayToDelimitedString(ms.getKeyProperties()))
                .lang(ms.getLang()).build();

        return invocation.proceed();
    }

    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    public void setProperties(Properties prop) {
        this.prop = prop;
    }

    private String makeSql(String original) {
        return makePrefix() + original;
    }

    // Reads the properties given to setProperties, so those must be set before any query runs. For
    // example, statementId "Q1" gives "EXPLAIN PLAN SET STATEMENT_ID='Q1' FOR " followed by the
    // original SQL.
    private String makePrefix() {
        String stmtId = prop.getProperty("statementId");
        return "EXPLAIN PLAN SET STATEMENT_ID='" + stmtId + "' FOR ";
    }

    // For example, {"id","seq"} becomes "id,seq". A null or empty array gives null, so the builder
    // gets no key property.
    private static String arrayToDelimitedString(String[] inArray) {
        if (inArray == null || inArray.length == 0) {
            return null;
        }

        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < inArray.length; ++i) {
            if (i == 0)
                answer.append(inArray[i]);
            else {
                answer.append(",").append(inArray[i]);
            }
        }
        return answer.toString();
    }

}
