package gov.brivetra;

import gov.brivetra.app.db.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Makes the H2 database that stands in for Oracle, through the jdbc/ohfs data source of the
 * stand-in JNDI: the schema that ships in schema.sql, then Oracle's TAB view from stubs/tab.sql.
 */
public class StandInDatabase {

	public static void make() throws Exception {
		Connection conn = DBConnectionManager.getManager().getConnection();
		Statement stmt = conn.createStatement();
		try {
			// Dropping everything first gives each caller the same empty schema, whatever an
			// earlier run left behind.
			stmt.execute("DROP ALL OBJECTS");
			stmt.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
			// The view is loaded after the schema. Unlike the classpath script above, this path is
			// read relative to the working directory.
			stmt.execute("RUNSCRIPT FROM 'stubs/tab.sql'");
		} finally {
			DBConnectionManager.getManager().closeConnection(conn, stmt, null);
		}
	}

	/** Runs one statement with its values as parameters; returns the rows it changed. */
	public static int update(String sql, Object... values) throws Exception {
		Connection conn = DBConnectionManager.getManager().getConnection();
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters count from 1, so value i goes to parameter i + 1.
				ps.setObject(i + 1, values[i]);
			}
			return ps.executeUpdate();
		} finally {
			// Runs even when the update throws, so the connection is always returned.
			DBConnectionManager.getManager().closeConnection(conn, ps, null);
		}
	}
}
