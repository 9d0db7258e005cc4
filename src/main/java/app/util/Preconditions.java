/*
 * Static guards that throw standard unchecked exceptions when a condition fails. Where useful,
 * they return the checked value so a call can be used inline.
 */
package app.util;

/**
 * Simple  {@code checkNotNull},  {@code checkArgument}, {@code checkState} methods that do not allow for using printf-style
 * formatting in the error message template.
 */
public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    @SuppressWarnings("ConstantConditions")
	public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    @SuppressWarnings("ConstantConditions")
	public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // no allocation!
            reference.getClass();
        }
        return reference;
    }

    @SuppressWarnings("ConstantConditions")
	public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null".
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        // Uses a null message, so a failure throws IllegalStateException with no detail text.
        checkStateWithMessage(expression, null);
    }

    public static void checkStateWithMessage(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
