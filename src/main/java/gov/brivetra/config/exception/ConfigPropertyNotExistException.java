/*
 * Checked exception, with an optional message, for a config property that was not found.
 */
package gov.brivetra.config.exception;

public class ConfigPropertyNotExistException extends Exception {
	static final long serialVersionUID = 1970130L;
	
	public ConfigPropertyNotExistException() {
		super();
	}
	
	public ConfigPropertyNotExistException(String message) {
		super(message);
	}
}
