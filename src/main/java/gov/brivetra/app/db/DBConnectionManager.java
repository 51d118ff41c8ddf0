package gov.brivetra.app.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Class: DBConnectionManager <br>
 * The shared connection manager used by the DAOs and persisters.
 */
public class DBConnectionManager extends DataSourceManager {

	/**
	 * The one shared instance; getManager always returns this same object, so every caller shares
	 * its data source setup.
	 */
	private static DBConnectionManager manager = new DBConnectionManager();

	public static DBConnectionManager getManager() {
		return manager;
	}

	/** Get Connection with the given DB user name, password and url
	 */
	public Connection getConnection(String userId, String password, String url) throws Exception {
		return getSimpleConnection(url, userId, password);
	}

	public void closeConnection(Connection conn) {
		closeConnection(conn, null, null);
	}

	/** Close whichever of the result set, statement and connection is given
	 */
	public void closeConnection(Connection conn, Statement stmt, ResultSet rs) {
		// Closes run innermost first: result set, then statement, then connection. Any failure is
		// logged here and never reaches the caller.
		try {
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
			if (conn != null) conn.close();
		}
		catch (Exception e) {
			log.error("In closeConnection() method", e);
		}
	}

	/** Return the clause behind one space, or "" for null
	 */
	public String formatSQLParameter(String where) {
		// For example, "where A = 1" becomes " where A = 1", ready to append to a statement.
		return where == null ? "" : " " + where;
	}
}
