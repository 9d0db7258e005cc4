/*
 * Checked exception that carries a message together with the cause that triggered it.
 */
package at.dalvinix.exceptions;

public class ConflictException extends Exception {
	public ConflictException(String message, Throwable cause) {
		super(message, cause);
	}
}
