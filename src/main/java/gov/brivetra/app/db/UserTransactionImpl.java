/*
 * Runs one JDBC connection as a transaction through the JTA UserTransaction interface, for the
 * thread that built it. The constructor registers the object with a UserTransactionManager under
 * the current thread; commit() and the ACTIVE or MARKED_ROLLBACK path of rollback() remove it
 * again, so both must run on that same thread. A getConnection call opens the connection lazily
 * with auto-commit off and serializable isolation, and sets active; commit() and rollback() then
 * end the work, restore read-committed isolation and auto-commit, and close the connection.
 */
package gov.brivetra.app.db;

import java.sql.Connection;
import java.sql.SQLException;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class UserTransactionImpl implements UserTransaction, Status {
	// Short names for the JTA status codes that getStatus() answers.
	private static final int ACTIVE = STATUS_ACTIVE, COMMITTED = STATUS_COMMITTED, ROLLEDBACK = STATUS_ROLLEDBACK,
			MARKED_ROLLBACK = STATUS_MARKED_ROLLBACK, COMMITTING = STATUS_COMMITTING, ROLLING_BACK = STATUS_ROLLING_BACK,
			PREPARED = STATUS_PREPARED, PREPARING = STATUS_PREPARING;
	/**
	 * Starts at 0, which is STATUS_ACTIVE, so calling begin() is optional and it only fails once
	 * the transaction has committed or rolled back.
	 */
	protected int status;
	private Connection connection;
	private UserTransactionManager manager;
	/**
	 * Set only once a connection is handed out; it tells commit() whether there is any database
	 * work to finish.
	 */
	private boolean active = false;
	public UserTransactionImpl(UserTransactionManager pManager) {
		this.manager = pManager;
		this.manager.registerTransaction(this);
	}

	public void begin() throws IllegalStateException, SystemException {
		if (status == ROLLEDBACK || status == COMMITTED)
			throw new IllegalStateException();
		status = ACTIVE;
	}

	public void commit() throws  RollbackException,
			HeuristicMixedException, HeuristicRollbackException,
			SecurityException, IllegalStateException, SystemException {
		// if not need to get connection and commit/rollback, unregister
		if (!active) {
			this.manager.unregisterTransaction(this);
			return;
		}
		// A transaction marked rollback-only is rolled back and then always reported as a
		// RollbackException, even when the rollback itself failed.
		if (status == MARKED_ROLLBACK) {
			try {
				this.rollback();
			} catch (Exception ex) {
			}
			throw new RollbackException();
		}
		if (status == COMMITTED)
			return;
		if (status == ROLLING_BACK || status == ROLLEDBACK)
			throw new RollbackException();
		if (status != ACTIVE)
			throw new IllegalStateException("Transaction inactive");
		status = COMMITTING;
		try {
			this.connection.commit();
			// Undoes the settings made by getConnection before the connection is closed.
			this.connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			this.connection.setAutoCommit(true);
			this.connection.close();
		} catch (Exception ex) {
			// Marking first lets rollback() take its ACTIVE/MARKED_ROLLBACK branch. A
			// SystemException from it propagates out of commit; else the caller learns that the
			// work was rolled back.
			status = MARKED_ROLLBACK;
			this.rollback();
			throw new RollbackException(ex.getMessage());
		}
		this.connection = null;
		status = COMMITTED;
		this.manager.unregisterTransaction(this);
	}

	public Connection getConnection() throws SQLException, Exception {
		if (status == COMMITTED || status == ROLLEDBACK)
			throw new IllegalStateException("Transaction inactive");
		// Later calls return the same connection, so every DAO given this transaction works in the
		// one database transaction.
		if (this.connection == null) {
			this.connection = DBConnectionManager.getManager().getConnection();
			this.connection.setAutoCommit(false);
			this.connection
					.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
		}
		this.active = true;
		return this.connection;
	}

	public Connection getConnection(String userId, String password,String url) throws SQLException, Exception {
		if (status == COMMITTED || status == ROLLEDBACK)
			throw new IllegalStateException("Transaction inactive");
		if (this.connection == null) {
			this.connection = DBConnectionManager.getManager().getConnection(userId, password,url);
			this.connection.setAutoCommit(false);
			this.connection.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
		}
		this.active = true;
		return this.connection;
	}

	public int getStatus() throws SystemException {
		return status;
	}

	public void rollback() throws IllegalStateException, SecurityException,
			SystemException {
		// Nothing to undo when no connection was taken or the transaction has already been ended.
		if (this.connection == null)
			return;
		switch (status) {
		case ACTIVE:
		case MARKED_ROLLBACK:
			status = MARKED_ROLLBACK;
			status = ROLLING_BACK;
			try {
				connection.rollback();
				connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
				connection.setAutoCommit(true);
			} catch (Exception ex) {
				throw new SystemException("system err");
			} finally {
				if (connection != null) {
					try {
						connection.close();
					} catch (Exception ex) {
					}
				}
				connection=null;
				status = ROLLEDBACK;
				this.manager.unregisterTransaction(this);
			}
			break;
		case COMMITTING:
		case PREPARED:
		case PREPARING:
			throw new IllegalStateException("Transaction in committing");
		case ROLLING_BACK:
		case ROLLEDBACK:
			return;
		default:
			throw new IllegalStateException("Transaction inactive");
		}
	}

	public void setRollbackOnly() throws IllegalStateException,
			SystemException {
		// PREPARED and PREPARING fall to the default branch and are reported as inactive.
		switch (status) {
		case ACTIVE:
		case MARKED_ROLLBACK:
			status = MARKED_ROLLBACK;
			break;
		case COMMITTING:
			throw new IllegalStateException("Transaction in committing");
		case ROLLING_BACK:
		case ROLLEDBACK:
			return;
		default:
			throw new IllegalStateException("Transaction inactive");
		}
	}

	public void setTransactionTimeout(int seconds) throws SystemException {
		throw new java.lang.UnsupportedOperationException(
				"Method setTransactionTimeout() is not implemented.");
	}

}
