/*
 * Checked exception with neither message nor cause; throwing it signals the condition by type
 * alone.
 */
package at.dalvinix.exceptions;

public class NoConnectionException extends Exception {
}
