package format;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Converts between int values and the text of input fields, treating zero and empty text as the
 * same value.
 */
public class NumberText {

    @NotNull
    public static final Companion companion = new Companion();

    @JvmStatic
    @NotNull
    public static final String toText(int i) {

        return NumberText.companion.toText(i);
    }

    @JvmStatic
    public static final int parseIntOrDefault(@NotNull String s) {

        return NumberText.companion.parseIntOrDefault(s);
    }

    public static final class Companion {

        private Companion() {
        }


        /** Returns an empty string for zero, otherwise the decimal text of the value. */
        @JvmStatic
        @NotNull
        public final String toText(int value) {
            String text = "";
            // Zero maps to an empty string, so a blank field and a zero value read back as 0
            // through parseIntOrDefault.
            return (value == 0) ? text : String.valueOf(value);
        }

        /** Returns 0 for an empty string, -1 if the text is not a number, otherwise the parsed value. */
        @JvmStatic
        public final int parseIntOrDefault(@NotNull String value) {
            try {
                // Empty text is 0 rather than a parse error; anything non-numeric, including
                // out-of-int-range text like "99999999999", gives -1, so a real -1 cannot be told
                // apart.
                return (value.length() == 0) ? 0 : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
