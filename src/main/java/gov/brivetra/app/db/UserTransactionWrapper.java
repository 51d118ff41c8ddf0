package gov.brivetra.app.db;

import javax.transaction.UserTransaction;

/**
 * This wrapper class wraps the implemented UserTransaction class.
 * Whenever a DAO needs to provide a UserTransaction object to other
 * DAO, it should wrap the UserTransaction object and send the wrapper
 * to the other DAO .
 */
public class UserTransactionWrapper {
	
	private UserTransaction userTransaction;

	public UserTransactionWrapper(UserTransaction userTransaction) {
		this.userTransaction = userTransaction;
	}
	
	/**
	 * Each method turns the checked JTA exceptions into UserTransactionWrapperException.
	 */
	public void begin() throws UserTransactionWrapperException {
		try {
			userTransaction.begin();
		} catch (Exception e) {
			throw new UserTransactionWrapperException("Failed to begin transation.",e);
		}
	}
	
	public void commit() throws UserTransactionWrapperException {
		try {
			userTransaction.commit();
		} catch (Exception e) {
			throw new UserTransactionWrapperException("Failed to commit transation.", e);
		}
	}
	
	/**
	 * Never throws. Failures are only printed, so callers cannot tell a rollback failed.
	 */
	public void rollback() {
		try {
			userTransaction.rollback();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
