/*
 * Wraps another SqlSource and rewrites the SQL it produces. The text is trimmed and split after
 * its first whitespace-free token, and the two texts are inserted at that point. The result is a
 * new BoundSql that keeps the original parameter mappings, parameter object and additional
 * parameters.
 */
package bxm.das.spi.mybatis;

import java.lang.reflect.Field;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;

/**
 * SqlSource that inserts two texts, in order, right after the first keyword of the wrapped
 * source's SQL: "select * from t" becomes "select" + first + second + "* from t".
 */
public class InjectedQuerySourceDeprecated implements SqlSource
{
    private final Configuration configuration;
    private final SqlSource sqlSource;
    private final String first;
    private final String second;

    public InjectedQuerySourceDeprecated(Configuration configuration, SqlSource sqlSource, String first, String second)
    {
        this.configuration = configuration;
        this.sqlSource = sqlSource;
        this.first = first;
        this.second = second;
    }

    /**
     * A new BoundSql is built on every call, because the wrapped source may produce different SQL
     * for each parameter object.
     */
    public BoundSql getBoundSql(Object parameterObject)
    {
        BoundSql boundSql = sqlSource.getBoundSql(parameterObject);
        // Trimming first makes the loop below stop at the end of the keyword and not at leading
        // blanks; empty SQL leaves end at 0, so the result is just first + second.
        String sql = boundSql.getSql().trim();
        int end = 0;
        while (end < sql.length() && !Character.isWhitespace(sql.charAt(end)))
        {
            end++;
        }
        // No blank is added on either side, so first and second must carry their own spacing. For
        // example, "select  *  from t" gives end 6 and then "select" + first + second + "*  from
        // t".
        BoundSql injected = new BoundSql(configuration, sql.substring(0, end) + first + second + sql.substring(end).trim(),
                boundSql.getParameterMappings(), boundSql.getParameterObject());
        // Without this copy, values from foreach or bind that live only as additional parameters
        // would be missing from the new BoundSql when its "?" markers are set.
        try
        {
            // additional parameters live in metaParameters, which has no getter
            metaParameters.set(injected, metaParameters.get(boundSql));
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        return injected;
    }

    /**
     * This is BoundSql's private field, opened once by reflection and shared by every instance of
     * this class.
     */
    private static final Field metaParameters;

    static
    {
        try
        {
            metaParameters = BoundSql.class.getDeclaredField("metaParameters");
            metaParameters.setAccessible(true);
        }
        catch (NoSuchFieldException e)
        {
            // If MyBatis has no such field, the class fails to load, and every later use of it
            // fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
