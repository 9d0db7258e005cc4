/*
 * Chart formatter that divides a meter value by 1000 and prints it with one decimal place and no
 * unit. For example, 1234 becomes "1.2", or "1,2" in a locale that uses a decimal comma. The
 * Context is only null-checked, never kept.
 */
package app.ui;

import android.content.Context;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class KilometerFormatter extends ValueFormatter {
    public KilometerFormatter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(value / 1000.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
