/*
 * Checks DataSourceManager through the DBConnectionManager singleton. A connection from the
 * configured data source must see the schema that StandInDatabase.make has just rebuilt, and main
 * must print a result set. An unknown JNDI name must fail through the user, password and url
 * fallback.
 */
package gov.brivetra.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;

import org.junit.Test;

public class DataSourceManagerTest {

	@Test
	public void connectsByTheConfiguredJndiName() throws Exception {
		StandInDatabase.make();
		Connection conn = DBConnectionManager.getManager().getConnection();
		try {
			// APP_CONFIG has four columns in the rebuilt schema, so this count shows the
			// connection reached the schema that make() just ran.
			assertEquals(4, conn.createStatement().executeQuery("select * from APP_CONFIG").getMetaData().getColumnCount());
		} finally {
			DBConnectionManager.getManager().closeConnection(conn);
		}
	}

	@Test
	public void mainQueriesTab() throws Exception {
		StandInDatabase.make();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so main's printing can be inspected, and the finally
		// puts it back even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			DataSourceManager.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("ResultSet = "));
	}

	@Test
	public void unknownJndiNameFallsBackToUserPasswordAndUrl() {
		// No Oracle server listens here, so the fallback through OracleDataSource fails.
		try {
			new DataSourceManager().getConnection("jdbc/unknown");
			fail();
		} catch (Exception e) {
			// The prefix holds both the outer "can't get connection" text and the "Can't get
			// simple connection" text, which is how the test sees that the fallback was tried and
			// failed.
			assertTrue(e.getMessage(), e.getMessage().startsWith("can't get connection, for :\nCan't get simple connection"));
		}
	}
}
