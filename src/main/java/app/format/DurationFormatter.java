/*
 * Turns a millisecond count into an hh:mm:ss string; the static method forwards to the shared
 * Helper instance.
 */
package app.format;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public class DurationFormatter {

    @NotNull
    public static final Helper helper = new Helper(null);

    /**
     * Formats a duration in milliseconds as hh:mm:ss.
     */
    @JvmStatic
    @NotNull
    public static final String formatDuration(long durationMs) {
        return helper.formatDuration(durationMs);
    }

    public static final class Helper {
        private Helper() {}

        @JvmStatic
        @NotNull
        public final String formatDuration(long duration) {
            // Each part is found by integer division after subtracting the larger parts, so
            // leftover milliseconds are dropped. For example, 3725999 ms gives 1 hour, 2 minutes
            // and 5 seconds, printed as "01:02:05".
            long hours = duration / (60 * 60 * 1000);
            long minutes = (duration - hours * 60 * 60 * 1000) / (60 * 1000);
            long seconds = (duration - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
            String result = "";

            // Hours are not wrapped at 24, and padding adds at most one zero, so 100 hours prints
            // as "100".
            if (hours < 10) {
                result += "0";
            }
            result += hours + ":";

            if (minutes < 10) {
                result += "0";
            }
            result += minutes + ":";

            if (seconds < 10) {
                result += "0";
            }
            result += seconds;

            return result;
        }

        public Helper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
