/*
 * Unchecked exception built from a message only, so callers need not declare or catch it.
 */
package at.dalvinix.exceptions;

public class EnumNotMappedException extends RuntimeException {
	public EnumNotMappedException(String message, String value) {
		super(message);
	}
}
