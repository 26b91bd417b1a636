/*
 * Tests SqlRunner against a shared H2 in-memory table of three people. An instance built on a
 * connection source opens a connection for each call and closes it afterwards, which the test sees
 * through RecordingConnectionSource's list of handed-out connections. The static forms run on a
 * connection the caller owns and leave it open unless asked to close it. Query results flow
 * through either a list converter or a row handler.
 */
package com.lorrero.tools.db.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.db.DatabaseException;
import com.lorrero.tools.db.RecordingConnectionSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SqlRunnerTest {

	/**
	 * The h2 helper sets DB_CLOSE_DELAY=-1, so the table survives between the connections that the
	 * tests open and close.
	 */
	private static final RecordingConnectionSource SOURCE = RecordingConnectionSource.h2("sqlrunner");

	/**
	 * Formats each row as id:name so that results compare as plain strings.
	 */
	private static final AbstractListResultSetConverter<String> NAMES = new AbstractListResultSetConverter<String>() {
		@Override
		protected String convertRow(ResultSet rs) throws SQLException {
			return rs.getInt("id") + ":" + rs.getString("name");
		}
	};

	@BeforeClass
	public static void createTable() throws Exception {
		try (Connection connection = SOURCE.getConnection()) {
			connection.createStatement().execute("CREATE TABLE person (id INT PRIMARY KEY, name VARCHAR(20))");
			PreparedStatement insert = connection.prepareStatement("INSERT INTO person (id, name) VALUES (?, ?)");
			for (String name : new String[] {"ann", "bob", "cid"}) {
				// Each id comes from the name's first letter: a gives 1, b gives 2 and c gives 3.
				insert.setInt(1, name.charAt(0) - 'a' + 1);
				insert.setString(2, name);
				insert.executeUpdate();
			}
		}
	}

	@Test
	public void queriesOnAConnectionSourceCloseTheirConnection() throws Exception {
		SqlRunner runner = new SqlRunner(SOURCE);
		// Records how many connections were already handed out, because other tests share SOURCE.
		int before = SOURCE.connections.size();
		assertEquals(Arrays.asList("1:ann", "2:bob", "3:cid"), runner.query("SELECT * FROM person ORDER BY id", NAMES));
		final StringBuilder names = new StringBuilder();
		runner.query("SELECT name FROM person WHERE id > 1 ORDER BY id DESC", new AbstractResultSetHandler() {
			@Override
			protected void handleRow(ResultSet rs) throws SQLException {
				names.append(rs.getString(1));
			}
		});
		assertEquals("cidbob", names.toString());
		assertEquals(3, runner.execCount("SELECT COUNT(*) FROM person"));
		// The three calls took three new connections, and each one was closed after its call.
		assertEquals(before + 3, SOURCE.connections.size());
		for (Connection connection : SOURCE.connections.subList(before, before + 3)) {
			assertTrue(connection.isClosed());
		}
	}

	@Test
	public void execCountNeedsExactlyOneRow() {
		SqlRunner runner = new SqlRunner(SOURCE);
		// The count query must return exactly one row. id < 0 returns zero rows and id < 3 returns
		// two, and both are rejected; only the zero-row message is checked.
		assertEquals("Invalid count SQL: 'SELECT id FROM person WHERE id < 0'",
				assertThrows(DatabaseException.class, () -> runner.execCount("SELECT id FROM person WHERE id < 0")).getMessage());
		assertThrows(DatabaseException.class, () -> runner.execCount("SELECT id FROM person WHERE id < 3"));
		// SQL errors from an unknown table or column come back as DatabaseException with the
		// SQLException as the cause.
		assertTrue(assertThrows(DatabaseException.class, () -> runner.execCount("SELECT COUNT(*) FROM nowhere")).getCause() instanceof SQLException);
		assertTrue(assertThrows(DatabaseException.class, () -> runner.query("SELECT nothing FROM person", NAMES)).getCause() instanceof SQLException);
	}

	@Test
	public void staticCallsOnTheCallersConnection() throws Exception {
		Connection connection = SOURCE.getConnection();
		List<String> names = SqlRunner.query(connection, "SELECT * FROM person WHERE id = 2", NAMES);
		assertEquals(Arrays.asList("2:bob"), names);
		assertEquals(1, SqlRunner.execCount(connection, "SELECT COUNT(*) FROM person WHERE id = 3"));
		final int[] rows = {0};
		SqlRunner.query(connection, "SELECT * FROM person", new AbstractResultSetHandler() {
			@Override
			protected void handleRow(ResultSet rs) {
				rows[0]++;
			}
		});
		assertEquals(3, rows[0]);
		assertFalse(connection.isClosed());
		// The extra true closes the connection after counting, whereas the earlier calls left it
		// open.
		assertEquals(3, SqlRunner.execCount(connection, "SELECT COUNT(*) FROM person", true));
		assertTrue(connection.isClosed());
	}
}
