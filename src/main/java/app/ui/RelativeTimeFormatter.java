/*
 * Chart formatter that treats each value as epoch milliseconds and prints it relative to now at
 * day granularity, as a phrase such as "yesterday" in the device locale. A float keeps about seven
 * significant digits, so a current timestamp arrives rounded by up to about a minute, which
 * day-level output does not show.
 */
package app.ui;

import android.content.Context;
import android.text.format.DateUtils;

import org.jetbrains.annotations.NotNull;

import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class RelativeTimeFormatter extends ValueFormatter {
    public RelativeTimeFormatter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        return DateUtils.getRelativeTimeSpanString((long) value, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }
}
