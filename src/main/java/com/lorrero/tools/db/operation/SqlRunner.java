/*
 * Runs SQL text through plain JDBC statements and hands each result set to a handler or a
 * converter. The instance methods take a new connection from the stored IConnectionSource and
 * close it afterwards. The static methods use the caller's connection and close it only when
 * closeConn is true, and the shorter overloads pass false. Converter queries go down the handler
 * path by wrapping the converter in ConvertHandler, and execCount is a converter query that
 * expects exactly one row.
 */
package com.lorrero.tools.db.operation;

import com.lorrero.tools.db.DatabaseException;
import com.lorrero.tools.db.DbUtil;
import com.lorrero.tools.db.IConnectionSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SqlRunner {

	private IConnectionSource connectionSource;
	
	public SqlRunner(IConnectionSource connectionSource) {
		this.connectionSource = connectionSource;
	}
	
	public void query(String sql, IResultSetHandler handler) throws DatabaseException {
		// This call owns the connection it fetched, so it passes true to close that connection in
		// the finally block.
		query(connectionSource.getConnection(), sql, handler, true);
	}
	
	public <T> T query(String sql, IResultSetConverter<T> converter) throws DatabaseException {
		return query(connectionSource.getConnection(), sql, converter, true);
	}
	
	public int execCount(String sql) throws DatabaseException {
		return execCount(connectionSource.getConnection(), sql, true);
	}
	
	public static void query(Connection conn, String sql, IResultSetHandler handler, boolean closeConn) throws DatabaseException {
		Statement st = null;
		ResultSet rs = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			// A DatabaseException from the handler passes through unchanged, while SQLExceptions
			// from createStatement or executeQuery are wrapped.
			handler.handle(rs);
		} catch (SQLException e) {
			throw new DatabaseException(e);
		} finally {
			// Closing runs in reverse order of opening, even when the handler throws, and any
			// close failure is ignored.
			DbUtil.close(rs);
			DbUtil.close(st);
			if (closeConn) {
				DbUtil.close(conn);
			}
		}
	}
	
	public static void query(Connection conn, String sql, IResultSetHandler handler) throws DatabaseException {
		query(conn, sql, handler, false);
	}
	
	
	public static <T> T query(Connection conn, String sql, IResultSetConverter<T> converter, boolean closeConn) throws DatabaseException {
		ConvertHandler<T> handler = new ConvertHandler<T>(converter);
		query(conn, sql, handler, closeConn);
		// The result is read only after the statement, the result set and possibly the connection
		// are closed, so T must not need the open result set.
		return handler.get();
	}
	
	public static <T> T query(Connection conn, String sql, IResultSetConverter<T> converter) throws DatabaseException {
		return query(conn, sql, converter, false);
	}
	
	public static int execCount(Connection conn, final String sql, boolean closeConn) throws DatabaseException {
		return query(conn, sql, new IResultSetConverter<Integer>() {

			public Integer convert(ResultSet rs) throws DatabaseException {
				try {
					// For example, "SELECT COUNT(*) FROM t" gives one row, and getInt(1) reads its
					// first column, say 7, which is returned. Zero rows or a second row both raise
					// DatabaseException.
					if (!rs.next()) {
						throw new DatabaseException("Invalid count SQL: '" + sql + "'");
					}
					int count = rs.getInt(1);
					if (rs.next()) {
						throw new DatabaseException("Invalid count SQL: '" + sql + "'");
					}
					return count;
				} catch (SQLException e) {
					throw new DatabaseException(e);
				}
			}
			
		}, closeConn);
	}
	
	public static int execCount(Connection conn, String sql) throws DatabaseException {
		return execCount(conn, sql, false);
	}
	
	private static class ConvertHandler<T> implements IResultSetHandler {
		
		/**
		 * Holds the converter's output from handle() until get(), and stays null until handle
		 * runs.
		 */
		private T t;
		IResultSetConverter<T> converter;
		
		public ConvertHandler(IResultSetConverter<T> converter) {
			this.converter = converter;
		}

		public void handle(ResultSet rs) throws DatabaseException {
			t = converter.convert(rs);
		}
		
		public T get() {
			return t;
		}
		
	}
}
