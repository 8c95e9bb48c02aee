/*
 * MyBatis type handler that passes Java strings to CLOB parameters as a character stream and reads
 * CLOB columns back as Strings.
 */
package bxm.das.typehandler;

import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

@SuppressWarnings("rawtypes")
public class CLOBHandler implements TypeHandler {

    /**
     * The parameter must be a non-null String; its char count is the stream length, so a
     * 5-character string sends length 5. jdbcType is ignored.
     */
    public void setParameter(PreparedStatement preparedStatement, int parameterIndex, Object parameter, JdbcType jdbcType) throws SQLException {
        String text =(String) parameter;
        StringReader reader = new StringReader(text);
        preparedStatement.setCharacterStream(parameterIndex, reader, text.length());
    }

    @Override
    public Object getResult(ResultSet resultSet, String columnName) throws SQLException {        
        // Reading uses getString, relying on the driver to turn the CLOB into text.
        return resultSet.getString( columnName );
    }

    public Object getResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return callableStatement.getString(columnIndex);
    }

    public Object getResult(ResultSet resultSet, int columnIndex) throws SQLException {
         return resultSet.getString(columnIndex);
    }
}
