/*
 * Collects a result set into a list by calling convertRow once for each row. The rows are walked
 * by an AbstractResultSetHandler, which turns any SQLException into a DatabaseException.
 */
package com.lorrero.tools.db.operation;

import com.lorrero.tools.db.DatabaseException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractListResultSetConverter<T> implements IResultSetConverter<List<T>> {

	public List<T> convert(ResultSet rs) throws DatabaseException {
		// Rows are appended in cursor order, so the list keeps the query's row order, and a result
		// with no rows gives an empty list.
		final List<T> list = new LinkedList<T>();
		IResultSetHandler handler = new AbstractResultSetHandler() {

			@Override
			protected void handleRow(ResultSet rs) throws SQLException {
				list.add(convertRow(rs));
			}
		};
		
		handler.handle(rs);
		
		return list;
	}
	
	/**
	 * 将记录转换为对象
	 */
	protected abstract T convertRow(ResultSet rs) throws SQLException;
}
