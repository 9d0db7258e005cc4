/*
 * Checked exception that pairs a descriptive message with the cause that raised it.
 */
package at.dalvinix.exceptions;

public class UserCollisionException extends Exception {
	public UserCollisionException(String message, Throwable cause) {
		super(message, cause);
	}
}
