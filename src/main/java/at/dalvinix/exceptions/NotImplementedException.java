/*
 * Unchecked exception whose message is the same fixed text every time it is created.
 */
package at.dalvinix.exceptions;

public class NotImplementedException extends RuntimeException {
	public NotImplementedException() {
		super("This method is not implemented!");
	}
}
