/*
 * Supplies the four strings that describe a database connection: URL, username, password and
 * driver class.
 */
package com.lorrero.tools.db;

public interface IDbInformation {

	public String getURL();
	
	public String getUsername();
	
	public String getPassword();
	
	public String getDriverClass();
}
