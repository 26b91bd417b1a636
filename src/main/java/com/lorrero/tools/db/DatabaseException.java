/*
 * Exception derived from BasicRuntimeException that reports database failures, either wrapping an
 * SQLException as its cause or carrying only a message.
 */
package com.lorrero.tools.db;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

import java.sql.SQLException;

public class DatabaseException extends BasicRuntimeException {

	private static final long serialVersionUID = 6515113028090915921L;
	
	public DatabaseException(String msg, SQLException e) {
		super(msg, e);
	}
	
	public DatabaseException(SQLException e) {
		// The message comes from the vendor error code, so code 42 gives "SQLException, error
		// code: 42"; e must not be null because getErrorCode is called on it.
		super("SQLException, error code: " + e.getErrorCode(), e);
	}
	
	public DatabaseException(String msg) {
		super(msg);
	}
}
