/*
 * Enforces a per-operation deadline on each JDBC statement run through a MyBatis StatementHandler
 * and can add the time spent to the caller's trace context. Outside a standalone batch, intercept
 * asks Operationcontext for the remaining time of the current context, registers the statement
 * with OperationTimeoutManager at an absolute deadline, runs it, then cancels the registration in
 * finally. plugin wraps handlers only outside a standalone batch.
 */
package bxm.das.spi.mybatis;

import bxm.common.Context;
import bxm.common.ContextTrace;
import bxm.container.LApplicationContext;
import bxm.container.OperationTimeoutManager;
import bxm.container.Operationcontext;
import bxm.container.ServiceTraceContextImpl;

import java.sql.Statement;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Intercepts({ @Signature(type = StatementHandler.class, method = "update", args = { Statement.class }),
		@Signature(type = StatementHandler.class, method = "query", args = { Statement.class, ResultHandler.class }) })
public class TimeOutInjector implements Interceptor
{
    private static Logger logger = LoggerFactory.getLogger(TimeOutInjector.class);
    // Read once at class load, so a later logger level change does not switch the trace messages
    // on or off.
    private static final boolean traceEnabled = logger.isTraceEnabled();
    private boolean isStandAloneBatchContext = LApplicationContext.isBatchContextInStandAlone();
    
	public Object intercept(Invocation invocation) throws Throwable
	{
		Statement statement = (Statement) invocation.getArgs()[0];
		Context traceContext = null;
        // -1 means no deadline; in a standalone batch it stays -1, so nothing is registered or
        // cancelled.
        long remainTimeout = -1;
        // Taken before registration and execution, so the elapsed time added later covers the
        // whole call.
        long now = System.currentTimeMillis();
        if (statement != null)
        {
            if (!isStandAloneBatchContext)
            {
                traceContext = ContextTrace.getCurrentContext();
                remainTimeout = Operationcontext.checkRemainTimeout(traceContext);
            }
            try
            {
                if (remainTimeout != -1)
                {
                    // The manager gets an absolute time: 3000 ms remaining at clock T registers
                    // T+3000.
                    OperationTimeoutManager.getOperationTimeOutManager().addOperationTimeoutResource(
                            System.currentTimeMillis() + remainTimeout, statement);

                    if (traceEnabled)
                        logger.trace("set forced query time out [{}] for statement[{}] applied.", remainTimeout,
                                statement);
                }
                return invocation.proceed();
            }
            finally
            {
                // traceContext stays null in a standalone batch, which skips accrual there.
                if (traceContext != null && LApplicationContext.isAccruedataaccesstime())
                {
                    ((ServiceTraceContextImpl) traceContext).setDataAccessTime(traceContext.getDataAccessTime()
                            + (System.currentTimeMillis() - now));
                }

                // Same condition as registration, so every registered statement is released even
                // if proceed throws.
                if (remainTimeout != -1)
                {
                    // 등록했던 timeout 자원을 해제한다.
                    OperationTimeoutManager.getOperationTimeOutManager().cancelOperationTimeoutResource(statement);

                    if (traceEnabled)
                        logger.trace("set forced query time out canceled. {}", statement);
                }
            }
        }
        
		// A null statement runs with no deadline and no time accrual.
		return invocation.proceed();
	}

	public Object plugin(Object target)
	{
		if (!(target instanceof StatementHandler))
		{
			return target;
		}
        // In a standalone batch the handler is not wrapped, so intercept never runs.
        if(!isStandAloneBatchContext)
            return Plugin.wrap(target, this);
        else
            return target;
	}

	public void setProperties(Properties properties)
	{
	}
}
