/*
 * Supplies the plugin and setProperties halves of a MyBatis Interceptor, so that a subclass only
 * has to implement intercept.
 */
package bxm.das.spi.mybatis;

import java.util.Properties;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Plugin;

/**
 * Base of the interceptors that take no properties and wrap every target that their @Intercepts
 * names.
 */
public abstract class AbstractInterceptor implements Interceptor
{
    public Object plugin(Object target)
    {
        // Plugin.wrap returns the target unchanged when none of its interfaces is named in the
        // subclass's @Intercepts signatures, so every target can be passed here.
        return Plugin.wrap(target, this);
    }

    public void setProperties(Properties properties)
    {
    }
}
