/*
 * Unchecked exception that carries only an optional message and no cause.
 */
package at.dalvinix.exceptions

class LocationUpdateStateException(message: String?) : RuntimeException(message) {
}
