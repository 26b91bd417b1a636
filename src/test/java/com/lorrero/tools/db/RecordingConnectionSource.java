package com.lorrero.tools.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the connection source a caller hands in, over DriverManager, recording the connections it hands out
 * and whether it was destroyed.
 */
public class RecordingConnectionSource implements IConnectionSource {

	public final List<Connection> connections = new ArrayList<Connection>();
	public boolean destroyed;
	private IDbInformation dbInfo;

	/**
	 * A source initialized for an H2 in-memory database that lives until the JVM ends.
	 */
	public static RecordingConnectionSource h2(final String name) {
		RecordingConnectionSource source = new RecordingConnectionSource();
		source.init(new IDbInformation() {
			public String getURL() {
				return "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1";
			}

			public String getUsername() {
				return "sa";
			}

			public String getPassword() {
				return "";
			}

			public String getDriverClass() {
				return "org.h2.Driver";
			}
		});
		return source;
	}

	public void init(IDbInformation dbInfo) throws DatabaseException {
		try {
			Class.forName(dbInfo.getDriverClass());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.toString());
		}
		this.dbInfo = dbInfo;
	}

	public Connection getConnection() throws DatabaseException {
		try {
			Connection connection = DriverManager.getConnection(dbInfo.getURL(), dbInfo.getUsername(), dbInfo.getPassword());
			connections.add(connection);
			return connection;
		} catch (SQLException e) {
			throw new DatabaseException(e);
		}
	}

	public void destroy() {
		destroyed = true;
	}
}
