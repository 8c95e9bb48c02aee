/*
 * When the system property bxm.save.query is "true", records each executed MyBatis statement as a
 * row in BXM_DBIO_QUERY. The public entry point borrows a connection from the container data
 * source and passes it to the private overload. That overload resolves the SQL for the given
 * parameter and stores the current GUID, namespace, SQL id, type code, mapper resource,
 * application name, SQL text and a timestamp. Errors are logged, not thrown, so callers always
 * continue.
 */
package bxm.das.query;

import bxm.common.ContextTrace;
import bxm.common.util.ThreadSafeSimpleDateFormat;
import bxm.container.ApplicationContextTrace;
import bxm.container.LApplicationContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import javax.sql.DataSource;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveExecutedQuery {
	
	private static Logger logger = LoggerFactory.getLogger(SaveExecutedQuery.class);
	
	private static String SAVE_DBIO_QUERY_SQL = "INSERT INTO BXM_DBIO_QUERY (  GUID, NAMESPACE, SQL_ID, SQL_TYPE_CD, DBIO_PATH, BXM_APP_ID, EXEC_QUERY, MODIFY_DTTM ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ? ) ";
	
	private static final String PROP_SAVE_QUERY = "bxm.save.query";
	
	/**
	 * Read once at class initialization, so a later change to the property has no effect. A
	 * missing property parses as false.
	 */
	private static final boolean isSaveQuery = Boolean.parseBoolean(System.getProperty(PROP_SAVE_QUERY));
	
	/**
	 * These codes are stored in SQL_TYPE_CD. Any other command type gets an empty string.
	 */
	private static final String SELECT_CD = "0";
	private static final String INSERT_CD = "1";
	private static final String UPDATE_CD = "2";
	private static final String DELETE_CD = "3";
	
	private static final String TYPE_SELECT = "select";
	private static final String TYPE_INSERT = "insert";
	private static final String TYPE_UPDATE = "update";
	private static final String TYPE_DELETE = "delete";
	
	public static void saveQuery(MappedStatement mappedStatement, Object param) {
		if(!isSaveQuery) return;
		
		// The insert needs the current application's name, so saving stops here when there is no
		// current application.
		if(ApplicationContextTrace.getCurrentApplication()==null){
			logger.warn("Current application is not created. Can't save the query. Skip to save the query.");
			return;
		}
					
		DataSource dataSource = LApplicationContext.getContainerDataSource();
    	Connection connection = null;
		try {
			connection = dataSource.getConnection();
			saveQuery(mappedStatement, param, connection);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		} finally {
			try{if(connection!=null){connection.close();}}catch(Exception e){}
		}
    	
	}
	
	private static void saveQuery(MappedStatement mappedStatement, Object param, Connection connection){
		
		if(!isSaveQuery) return;					
				
		PreparedStatement pstmt = null;
		try {
			// Uses the bound SQL for this parameter, so the stored text is the dynamic SQL
			// resolved for this call, with placeholders rather than values.
			BoundSql boundSql = mappedStatement.getBoundSql(param);
			String sql = boundSql.getSql();
			String statementType = mappedStatement.getSqlCommandType().name();
			String statementTypeCd = "";
			if(TYPE_SELECT.equalsIgnoreCase(statementType)) statementTypeCd = SELECT_CD;
			else if(TYPE_INSERT.equalsIgnoreCase(statementType)) statementTypeCd = INSERT_CD;
			else if(TYPE_UPDATE.equalsIgnoreCase(statementType)) statementTypeCd = UPDATE_CD;
			else if(TYPE_DELETE.equalsIgnoreCase(statementType)) statementTypeCd = DELETE_CD;
			
			// Stored as text with millisecond precision in the form yyyy-MM-dd HH:mm:ss.SSS.
			String modifyDttm = new ThreadSafeSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
			
			pstmt = connection.prepareStatement(SAVE_DBIO_QUERY_SQL);
			int ix = 0;
			pstmt.setString(++ix, ContextTrace.getCurrentContext().getGUID());
			
			// For example, id "a.b.Mapper.find" gives namespace "a.b.Mapper" and SQL_ID "find". An
			// id with no dot makes substring(0, -1) throw, which is logged and no row is written.
			pstmt.setString(++ix, mappedStatement.getId().substring(0, mappedStatement.getId().lastIndexOf('.')));
			pstmt.setString(++ix, mappedStatement.getId().substring(mappedStatement.getId().lastIndexOf('.')+1, mappedStatement.getId().length()));
			
			pstmt.setString(++ix, statementTypeCd);
			pstmt.setString(++ix, mappedStatement.getResource());
			pstmt.setString(++ix, LApplicationContext.getCurrentApplicationContext().getApplicationName());
			pstmt.setString(++ix, sql);
			pstmt.setString(++ix, modifyDttm);
			
			pstmt.executeUpdate();
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try{if(pstmt!=null){pstmt.close();}}catch(Exception e){}
			try{if(connection!=null){connection.close();}}catch(Exception e){}
		}
						
	}

}
