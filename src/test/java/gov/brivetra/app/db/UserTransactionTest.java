/*
 * Checks UserTransactionImpl as handed out by UserTransactionManager. Work done over the
 * transaction's own connection is kept by commit and discarded by rollback. Both setRollbackOnly
 * and a failing connection commit must end in RollbackException with status rolled back. A thread
 * holds at most one transaction at a time, and the manager is one shared instance, so a test that
 * left a transaction open would make the next createTransaction on this thread return null.
 */
package gov.brivetra.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.Before;
import org.junit.Test;

public class UserTransactionTest {

	private final UserTransactionManager manager = UserTransactionManager.getInstance();

	@Before
	public void makeDatabase() throws Exception {
		StandInDatabase.make();
	}

	/**
	 * The insert goes through tx.getConnection so it belongs to the transaction. Only the
	 * statement is closed, leaving the connection for the later commit or rollback.
	 */
	private static void insertRole(UserTransactionImpl tx, int id) throws Exception {
		PreparedStatement ps = tx.getConnection().prepareStatement("insert into APP_ROLE (APP_ROLE_ID, ROLE_NAME) values (?, ?)");
		ps.setInt(1, id);
		ps.setString(2, "ROLE" + id);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Counts rows over a separate connection taken from DBConnectionManager, outside the
	 * transaction under test.
	 */
	private static int roles() throws Exception {
		Connection conn = DBConnectionManager.getManager().getConnection();
		ResultSet rs = conn.createStatement().executeQuery("select count(*) from APP_ROLE");
		rs.next();
		int count = rs.getInt(1);
		DBConnectionManager.getManager().closeConnection(conn, null, rs);
		return count;
	}

	@Test
	public void commitKeepsTheWorkAndRollbackDiscardsIt() throws Exception {
		UserTransactionImpl tx = (UserTransactionImpl) manager.createTransaction();
		tx.begin();
		// begin registers the transaction for this thread, so findTransaction returns it until
		// commit clears it.
		assertSame(tx, manager.findTransaction());
		insertRole(tx, 1);
		// Each call gives the same connection, so every statement of the transaction runs in one
		// database transaction.
		assertSame(tx.getConnection(), tx.getConnection());
		tx.commit();
		assertEquals(Status.STATUS_COMMITTED, tx.getStatus());
		assertNull(manager.findTransaction());

		tx = (UserTransactionImpl) manager.createTransaction();
		tx.begin();
		insertRole(tx, 2);
		tx.rollback();
		assertEquals(Status.STATUS_ROLLEDBACK, tx.getStatus());
		// Only role 1 remains, because role 2 was inserted and then rolled back.
		assertEquals(1, roles());
	}

	@Test
	public void rollbackOnlyIsRolledBackAtCommit() throws Exception {
		UserTransactionImpl tx = (UserTransactionImpl) manager.createTransaction();
		tx.begin();
		insertRole(tx, 1);
		// Marking the transaction rollback-only turns the later commit into a rollback that throws
		// RollbackException.
		tx.setRollbackOnly();
		try {
			tx.commit();
			fail();
		} catch (RollbackException e) {
			assertEquals(Status.STATUS_ROLLEDBACK, tx.getStatus());
		}
		assertEquals(0, roles());
	}

	@Test
	public void aFailedCommitIsRolledBackAndSaysSo() throws Exception {
		UserTransactionImpl tx = (UserTransactionImpl) manager.createTransaction();
		tx.begin();
		insertRole(tx, 1);
		Connection real = tx.getConnection();
		// the connection drops at commit
		Field connection = UserTransactionImpl.class.getDeclaredField("connection");
		// The private connection field is replaced by a proxy that forwards every call to the real
		// connection except commit, which throws SQLException. This forces the failing-commit
		// path, while rollback still reaches the real connection.
		connection.setAccessible(true);
		connection.set(tx, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if (method.getName().equals("commit")) {
						throw new SQLException("connection lost");
					}
					return method.invoke(real, args);
				}));
		try {
			tx.commit();
			fail();
		} catch (RollbackException e) {
			assertEquals(Status.STATUS_ROLLEDBACK, tx.getStatus());
		}
		// Even when the commit fails, the thread's transaction is cleared and the insert is rolled
		// back.
		assertNull(manager.findTransaction());
		assertEquals(0, roles());
	}

	@Test
	public void oneTransactionPerThread() throws Exception {
		UserTransaction tx = manager.createTransaction();
		assertNotNull(tx);
		// While the first transaction is unfinished, a second createTransaction returns null
		// instead of a new one; after commit a new one can be made again.
		assertNull(manager.createTransaction());
		tx.commit();
		tx = manager.createTransaction();
		assertNotNull(tx);
		tx.commit();
	}

	@Test
	public void wrapperTurnsFailuresIntoItsException() throws Exception {
		UserTransactionImpl tx = (UserTransactionImpl) manager.createTransaction();
		UserTransactionWrapper wrapper = new UserTransactionWrapper(tx);
		// The wrapper delegates begin and commit. The second begin on the already committed
		// transaction fails with IllegalStateException, which the wrapper carries as the cause of
		// UserTransactionWrapperException.
		wrapper.begin();
		insertRole(tx, 1);
		wrapper.commit();
		try {
			wrapper.begin();
			fail();
		} catch (UserTransactionWrapperException e) {
			assertEquals(IllegalStateException.class, e.getCause().getClass());
		}
		// The committed insert survives the failed begin.
		assertEquals(1, roles());
	}
}
