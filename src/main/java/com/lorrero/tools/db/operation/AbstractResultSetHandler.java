package com.lorrero.tools.db.operation;

import com.lorrero.tools.db.DatabaseException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Iterates the result set once and does not close it. Any SQLException becomes a
 * DatabaseException.
 */
public abstract class AbstractResultSetHandler implements IResultSetHandler {

	public void handle(ResultSet rs) throws DatabaseException {
		try {
			// handleRow runs with the cursor already on the row, so it must not call next()
			// itself.
			while (rs.next()) {
				handleRow(rs);
			}
		} catch (SQLException e) {
			throw new DatabaseException(e);
		}
		
	}
	
	/**
	 * 处理每行记录，由handle()调用
	 * @param rs the data rs
	 * @throws SQLException if visit the rs failed
	 */
	protected abstract void handleRow(ResultSet rs) throws SQLException;
}
