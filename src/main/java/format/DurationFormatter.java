/*
 * Formats a long duration value as text by passing it, together with the Context, to
 * DateUtils2.formatDuration. The static formatDuration2 forwards to the companion's
 * formatDuration3, which returns that result unchanged.
 */
package format;

import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.util2.DateUtils2;

public final class DurationFormatter {

    @NotNull
    public static final Companion companion = new Companion();

    @JvmStatic
    @NotNull
    public static final String formatDuration2(@NotNull Context context, long value) {

        return DurationFormatter.companion.formatDuration3(context, value);
    }


    public static final class Companion {

        private Companion() {
        }


        @JvmStatic
        @NotNull
        public final String formatDuration3(@NotNull Context context, long value) {
            String formatted = DateUtils2.formatDuration(context, value);
            return formatted;
        }
    }
}
