/*
 * Helpers that close a JDBC connection, statement or result set and report the outcome as a
 * boolean instead of throwing, plus a DataSource lookup that rethrows SQLException as
 * DatabaseException.
 */
package com.lorrero.tools.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

public class DbUtil {
	
	public static boolean close(Connection connection) {
		if (connection == null) {
			// A null argument counts as success, so a finally block can close whatever was or
			// wasn't opened without checking first.
			return true;
		}
		
		try {
			connection.close();
		} catch (SQLException e) {
			// The SQLException is dropped here, and false is the only sign of the failure.
			return false;
		}
		
		return true;
	}
	
	public static boolean close(Statement st) {
		if (st == null) {
			return true;
		}
		
		try {
			st.close();
		} catch (SQLException e) {
			return false;
		}
		
		return true;
	}
	
	public static boolean close(ResultSet rs) {
		if (rs == null) {
			return true;
		}
		
		try {
			rs.close();
		} catch (SQLException e) {
			return false;
		}
		
		return true;
	}
	
	public static Connection getConnection(DataSource ds) throws DatabaseException {
		try {
			return ds.getConnection();
		} catch (SQLException e) {
			// ds must not be null; the checked SQLException is rethrown as DatabaseException.
			throw new DatabaseException(e);
		}
	}
}
