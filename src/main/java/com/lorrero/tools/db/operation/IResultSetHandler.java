/*
 * Consumes a result set for its side effects and returns nothing.
 */
package com.lorrero.tools.db.operation;

import com.lorrero.tools.db.DatabaseException;

import java.sql.ResultSet;

public interface IResultSetHandler {

	public void handle(ResultSet rs) throws DatabaseException;
}
