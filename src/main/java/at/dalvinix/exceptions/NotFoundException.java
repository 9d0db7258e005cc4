/*
 * Checked exception that carries only a message, with no cause attached to it.
 */
package at.dalvinix.exceptions;

public class NotFoundException extends Exception {
	public NotFoundException(String message) {
		super(message);
	}
}
