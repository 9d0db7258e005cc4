/*
 * Checked exception that carries a message and the underlying cause that led to it.
 */
package at.dalvinix.exceptions;

public class InvalidEmailException extends Exception {
	public InvalidEmailException(String message, Throwable cause) {
		super(message, cause);
	}
}
