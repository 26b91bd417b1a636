package com.lorrero.tools.db;

import java.sql.Connection;

/**
 * Lifecycle is init first, then any number of getConnection calls, then destroy.
 */
public interface IConnectionSource {

	/**
	 * 初始化资源
	 */
	public void init(IDbInformation dbInfo) throws DatabaseException;
	
	/**
	 * 申请一个数据库连接
	 * 
	 * @return 申请到的连接
	 * @throws DatabaseException if get the connection failed
	 */
	public Connection getConnection() throws DatabaseException;
	
	/**
	 * 释放资源
	 */
	public void destroy();
}
