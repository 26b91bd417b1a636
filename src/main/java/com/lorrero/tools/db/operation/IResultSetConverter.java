/*
 * Turns a whole result set into one value of type T.
 */
package com.lorrero.tools.db.operation;

import com.lorrero.tools.db.DatabaseException;

import java.sql.ResultSet;

public interface IResultSetConverter<T> {

	public T convert(ResultSet rs) throws DatabaseException;
}
