/*
 * Wraps each MyBatis executor query or update so its SQL source carries two hints: the statement
 * id and MONITOR. On every call, intercept rebuilds the MappedStatement through convert and
 * invokes the executor method reflectively with that copy instead of calling proceed. convert
 * copies every builder setting from the original, so only the SQL source differs.
 */
package bxm.das.spi.mybatis;

import java.lang.reflect.Method;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * statement id 와 MONITOR 힌트를 query 에 삽입하는 interceptor.
 */
@Intercepts({ @Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
		RowBounds.class, ResultHandler.class }), @Signature(type = Executor.class, method = "update", args = {
		MappedStatement.class, Object.class }) })
public class QueryInjectorDeprecated extends AbstractInterceptor implements Interceptor
{
    protected static MappedStatement convert(MappedStatement ms)
    {
        InjectedQuerySourceDeprecated src = new InjectedQuerySourceDeprecated(ms.getConfiguration(), ms.getSqlSource(),
                " /*+ \"" + ms.getId() + "\" */ ", " /*+ MONITOR */ ");

        // The builder takes key properties and columns as one delimited string, so the arrays are
        // joined back before copying.
        MappedStatement newMs = new MappedStatement.Builder(ms.getConfiguration(), ms.getId(), src, ms
                .getSqlCommandType()).resource(ms.getResource()).parameterMap(ms.getParameterMap()).resultMaps(
                ms.getResultMaps()).fetchSize(ms.getFetchSize()).timeout(ms.getTimeout()).statementType(
                ms.getStatementType()).resultSetType(ms.getResultSetType()).cache(ms.getCache()).flushCacheRequired(
                ms.isFlushCacheRequired()).useCache(ms.isUseCache()).keyGenerator(ms.getKeyGenerator()).keyProperty(
                arrayToDelimitedString(ms.getKeyProperties())).keyColumn(arrayToDelimitedString(ms.getKeyColumns()))
                .resultOrdered(ms.isResultOrdered()).databaseId(ms.getDatabaseId()).lang(ms.getLang()).build();
        return newMs;
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable
    {
        Method m = invocation.getMethod();
        String methodName = m.getName();
        Object[] args = invocation.getArgs();
        if ("query".equals(methodName))
        {
            // The converted statement replaces args[0] only in this call; the executor still gets
            // the other three arguments unchanged.
            return m.invoke(invocation.getTarget(), convert((MappedStatement) args[0]), args[1], args[2], args[3]);
        }

        if ("update".equals(methodName))
        {
            return m.invoke(invocation.getTarget(), convert((MappedStatement) args[0]), args[1]);
        }
        // Only the two signatures in @Intercepts reach here, so any other method name means the
        // plugin was applied unexpectedly.
        throw new IllegalStateException();
    }

    /**
    * A <code>null</code> source value will return <code>null</code>. An empty array (i.e. "{}")
    * will return <code>null</code>.
    */
    private static String arrayToDelimitedString(String[] inArray)
    {
        if (inArray == null || inArray.length == 0)
        {
            return null;
        }
        StringBuilder answer = new StringBuilder();
        // {"id","seq"} becomes "id,seq" and a single element stays as it is, with no trailing
        // comma.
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
}
