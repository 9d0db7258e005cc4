/*
 * Checked exception that wraps a cause and adds a message describing the failure.
 */
package at.dalvinix.exceptions;

public class InvalidUserException extends Exception {
	public InvalidUserException(String message, Throwable cause) {
		super(message, cause);
	}
}
