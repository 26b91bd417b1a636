/*
 * Tests DbUtil's close helpers and its DataSource connection wrapper against H2 in-memory
 * databases.
 */
package com.lorrero.tools.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DbUtilTest {

	@Test
	public void closeHelpersTolerateNullAndCloseOpenObjects() throws Exception {
		assertTrue(DbUtil.close((Connection) null));
		assertTrue(DbUtil.close((Statement) null));
		assertTrue(DbUtil.close((ResultSet) null));
		// The objects are closed in reverse order of opening: result set, then statement, then
		// connection, and each close reports true.
		Connection connection = RecordingConnectionSource.h2("dbutil").getConnection();
		Statement statement = connection.createStatement();
		ResultSet rs = statement.executeQuery("SELECT 1");
		assertTrue(DbUtil.close(rs));
		assertTrue(rs.isClosed());
		assertTrue(DbUtil.close(statement));
		assertTrue(statement.isClosed());
		assertTrue(DbUtil.close(connection));
		assertTrue(connection.isClosed());
	}

	@Test
	public void getConnectionWrapsSQLException() throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:datasource");
		Connection connection = DbUtil.getConnection(dataSource);
		assertTrue(connection.isValid(1));
		connection.close();

		// An unknown setting in the URL makes H2 refuse the connection. The SQLException becomes
		// the cause, and its nonzero error code appears in the message.
		dataSource.setURL("jdbc:h2:mem:datasource;NO_SUCH_SETTING=1");
		DatabaseException e = assertThrows(DatabaseException.class, () -> DbUtil.getConnection(dataSource));
		int errorCode = ((SQLException) e.getCause()).getErrorCode();
		assertTrue(errorCode != 0);
		assertEquals("SQLException, error code: " + errorCode, e.getMessage());
	}
}
