package bxm.das.spi.mybatis;

import bxm.common.Context;
import bxm.common.ContextTrace;
import bxm.common.log4j.BxmPatternLayout;
import bxm.common.log4j.IBxmContextConstants;
import bxm.common.logging.ApplicationLogLevel;
import bxm.das.query.SaveExecutedQuery;
import bxm.instance.config.DataAccessTraceInject;
import bxm.instance.das.DataAccessContext;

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
import org.apache.log4j.Level;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Injects the current context's GUID into the query as a comment and saves
 * executed queries when required.
 */
@Intercepts({ @Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
		RowBounds.class, ResultHandler.class }), @Signature(type = Executor.class, method = "update", args = {
		MappedStatement.class, Object.class }) })
public class QueryInjector implements Interceptor, IBxmContextConstants
{
    private Logger logger = LoggerFactory.getLogger(QueryInjector.class);
    private DataAccessContext dasContext;

    public void setDasContext(DataAccessContext dasContext)
    {
        this.dasContext = dasContext;
    }

    // Saving runs first and always, so it also happens for calls that get no prefix. plugin()
    // wraps the executor when saving is on even if tracing is off, so it relies on this order.
    public Object intercept(Invocation invocation) throws Throwable
    {
        boolean traceable = false;
        // 저장해야할 query인지 확인해서 저장..
        SaveExecutedQuery.saveQuery((MappedStatement) invocation.getArgs()[0], invocation.getArgs()[1]);
        // Traceability is checked again on every call because plugin() decided it once, under
        // whatever context was current when the executor was wrapped.
        DataAccessTraceInject trace = dasContext != null ? dasContext.getTraceInject() : DataAccessTraceInject.DEFAULT;
        if (DataAccessTraceInject.DEFAULT == trace)
        {
            Context context = ContextTrace.getLocalContext();
            // With DEFAULT, the prefix is added only when a local context exists, it has a logging
            // level, and that level's value is not above INFO's. FALSE, or any other setting,
            // leaves the statement untouched.
            traceable = context != null && context.getLoggingLevel() != null
                    && ApplicationLogLevel.INFO.level() >= context.getLoggingLevel().level();
        }
        else if (DataAccessTraceInject.TRUE == trace)
        {
            traceable = true;
        }
        if (!traceable)
        {
            return invocation.proceed();
        }

        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        if ("query".equals(invocation.getMethod().getName()) || "update".equals(invocation.getMethod().getName()))
        {
            // args[0] 에 새로만들어진 MappedStatement 를 다시 넣으면 된다.
            final SqlSource sqlSource = ms.getSqlSource();
            // args[0] is replaced with a copy of the statement whose SqlSource prefixes the SQL,
            // so the shared MappedStatement is never changed. Only the attributes chained on this
            // builder are carried over.
            invocation.getArgs()[0] = new MappedStatement.Builder(ms.getConfiguration(), ms.getId(), new SqlSource()
            {
                @Override
                public BoundSql getBoundSql(Object obj)
                {
                    BoundSql boundSql = sqlSource.getBoundSql(obj);

                    // boundSqlMetaParams is null when the lookup in the static block failed. The
                    // SQL then runs without a prefix.
                    if ( null != boundSql && null != boundSqlMetaParams)
                    {
                        try
                        {
                            // metaParameters 가 private 으로 선언되어 있고 getter 가 제공되지 않아
                            // reflection 으로 가져온 뒤 새로 만든 BoundSql 에 다시 설정한다.
                            MetaObject metaObject = (MetaObject) boundSqlMetaParams.get(boundSql);
    
                            // A new BoundSql has its own empty metaParameters. The original's are
                            // copied over so that values MyBatis stored there still resolve
                            // against the prefixed SQL.
                            boundSql = new BoundSql(ms.getConfiguration(), makePrefix() + boundSql.getSql(),
                                    boundSql.getParameterMappings(), boundSql.getParameterObject());
    
                            boundSqlMetaParams.set(boundSql, metaObject);
                        }
                        catch (Exception e)
                        {
                            // On failure the original unprefixed BoundSql is returned, so the
                            // statement still runs.
                            logger.warn("guid query injection is failed. {}", e.getMessage());
                        }
                    }
                    
                    return boundSql;
                }
            }, ms.getSqlCommandType()).resource(ms.getResource()).parameterMap(ms.getParameterMap())
                    .resultMaps(ms.getResultMaps()).fetchSize(ms.getFetchSize()).timeout(ms.getTimeout())
                    .statementType(ms.getStatementType()).resultSetType(ms.getResultSetType()).cache(ms.getCache())
                    .flushCacheRequired(ms.isFlushCacheRequired()).useCache(ms.isUseCache())
                    .keyGenerator(ms.getKeyGenerator()).keyProperty(arrayToDelimitedString(ms.getKeyProperties()))
                    .keyColumn(arrayToDelimitedString(ms.getKeyColumns())).resultOrdered(ms.isResultOrdered())
                    .databaseId(ms.getDatabaseId()).lang(ms.getLang()).build();

            return invocation.proceed();
        }
        else
        {
            throw new IllegalStateException();
        }
    }

    public Object plugin(Object target)
    {
        // Only Executor targets are wrapped. Every other MyBatis plugin target is returned as is.
        if (!(target instanceof Executor))
        {
            return target;
        }
        // trace inject 설정이 켜져 있거나, ContextTrace 의 로깅레벨이 INFO 이하일 때 적용
        boolean traceable = false;
        DataAccessTraceInject trace = dasContext != null ? dasContext.getTraceInject() : DataAccessTraceInject.DEFAULT;
        if (DataAccessTraceInject.DEFAULT == trace)
        {
            Context context = ContextTrace.getLocalContext();
            traceable = context != null && context.getLoggingLevel() != null
                    && ApplicationLogLevel.INFO.level() >= context.getLoggingLevel().level();
        }
        else if (DataAccessTraceInject.TRUE == trace)
        {
            traceable = true;
        }
        // bxm.save.query 가 적용되어 query 저장기능이 켜져 있을때도 적용
        if (!traceable && !enableSaveQuery) {
            return target;
        }
        return Plugin.wrap(target, this);
    }

    public void setProperties(Properties properties)
    {
    }

    private final String PROP_SAVE_QUERY = "bxm.save.query";
    // This is read once per instance. If the property is absent or is anything other than "true"
    // (case-insensitive), the value is false.
    private final boolean enableSaveQuery = Boolean.parseBoolean(System.getProperty(PROP_SAVE_QUERY));

    protected BxmPatternLayout layout = new BxmPatternLayout("/* GUID=%bxm{guid} */ ");

    private String makePrefix()
    {
        //
        // Make custom MDC properties using current local thread's context
        // "this.getClass().getName()" is used for logger fqcn
        //
        LoggingEvent event = new LoggingEvent(this.getClass().getName(), org.apache.log4j.Logger.getLogger(this
                .getClass()), Level.DEBUG, "This is test message for query injection", null);

        // MDC is thread-local. Without a local context the key is removed, so the layout sees no
        // value that an earlier put left on this thread.
        Context ctx = ContextTrace.getLocalContext();
        if (null != ctx)
        {
            // "%bxm" and "%bxm{}" has custom implementation
            // bxm context will be handled with MDC so let's put bxm context as MDC object
            MDC.put("bxm", ctx);
        }
        else
        {
            MDC.remove("bxm");
        }

        return layout.format(event);
    }
    
    /**
    * A <code>null</code> source value will return <code>null</code>. An empty array (i.e. "{}")
    * will return <code>null</code>.
    * 
    * @param inArray
    *            the array to check
    * @return the delimited String
    */
    private static String arrayToDelimitedString(String[] inArray)
    {
        // Null or empty input gives null, so the builder gets no key property. For example,
        // {"id","seq"} gives "id,seq".
        if (inArray == null || inArray.length == 0)
        {
            return null;
        }
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < inArray.length; i++)
        {
            if (i == 0)
            {
                answer.append(inArray[i]);
            }
            else
            {
                answer.append(",").append(inArray[i]);
            }
        }

        return answer.toString();
    }
    
    private static Field boundSqlMetaParams;

    static
    {
        try
        {
            // If the lookup fails, the exception is swallowed and the field stays null, which
            // turns off prefixing.
            boundSqlMetaParams = BoundSql.class.getDeclaredField("metaParameters");
            boundSqlMetaParams.setAccessible(true);
        }
        catch (Exception e)
        {
        }
    }
}
