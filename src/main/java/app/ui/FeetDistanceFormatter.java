/*
 * Formats a chart value, taken as meters, as a short label with one decimal place and a localized
 * unit. With useMetric set the unit is meters; otherwise the value is converted to feet.
 * Conversion goes through LengthConverter, and the unit text comes from the Context's string
 * resources, so the label follows the app's language.
 */
package app.ui;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import com.github.mikephil.charting.formatter.ValueFormatter;
import format.LengthConverter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import app.units.DistanceUnit;

public final class FeetDistanceFormatter extends ValueFormatter {
    @NotNull
    private final Context context;
    private final boolean useMetric;

    public FeetDistanceFormatter(@NotNull Context context, boolean useMetric) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.useMetric = useMetric;
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        String unit;
        Double distance;
        if (this.useMetric) {
            // Source and target units are both METER here, so this branch only boxes the float as
            // a Double for the format call.
            distance = LengthConverter.companion.convert(Double.valueOf((double) value), DistanceUnit.METER, DistanceUnit.METER);
            String string = this.context.getString(R.string.general_unit_meter);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.general_unit_meter)");
            unit = string;
        } else {
            distance = LengthConverter.companion.convert(Double.valueOf((double) value), DistanceUnit.METER, DistanceUnit.FEET);
            String string2 = this.context.getString(R.string.general_unit_feet);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.general_unit_feet)");
            unit = string2;
        }
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        // The unit text is appended to "%.1f ", so a value of 12.34 with unit text "m" becomes
        // "12.3 m". String.format without a Locale uses the default locale, which may print a
        // comma as the decimal separator.
        String format = String.format(Intrinsics.stringPlus("%.1f ", unit), Arrays.copyOf(new Object[]{distance}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
