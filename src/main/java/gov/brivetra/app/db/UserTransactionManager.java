/*
 * Keeps at most one transaction per thread, keyed by the Thread object, in a concurrent map.
 * UserTransactionImpl adds itself on construction and removes itself when it ends.
 */
package gov.brivetra.app.db;

import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.UserTransaction;

public class UserTransactionManager {
	private static UserTransactionManager userTransactionManager = new UserTransactionManager();

	private ConcurrentHashMap<Thread, UserTransaction> transactions = new ConcurrentHashMap<Thread, UserTransaction>();

	private UserTransactionManager() {
	}

	public UserTransaction createTransaction() {
		// Returns null rather than a second transaction when the current thread already has one
		// registered.
		if (this.transactions.get(Thread.currentThread()) == null)
			return new UserTransactionImpl(this);
		return null;
	}

	public UserTransaction findTransaction() {
		return this.transactions.get(Thread.currentThread());
	}

	public static UserTransactionManager getInstance() {
		if (userTransactionManager == null)
			userTransactionManager = new UserTransactionManager();
		return userTransactionManager;
	}

	protected void registerTransaction(UserTransaction pTx) {
		this.transactions.put(Thread.currentThread(), pTx);
	}

	protected void unregisterTransaction(UserTransaction pTx) {
		// Removes the entry for the current thread, whatever pTx is.
		this.transactions.remove(Thread.currentThread());
	}

}
