package gov.brivetra.app.db;

/**
 * Thrown by UserTransactionWrapper when the wrapped transaction fails.
 */
public class UserTransactionWrapperException extends Exception {
	/**
	 * Fixed serialization version; keep it unless the serialized form changes.
	 */
	static final long serialVersionUID = 1970131L;

	public UserTransactionWrapperException(String message, Throwable cause) {
		super(message, cause);
	}
}
