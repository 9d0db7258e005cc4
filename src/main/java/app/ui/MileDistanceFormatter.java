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

/**
 * Formats a chart value, taken as meters, as a long-distance label with one decimal place and a
 * localized unit. With useMetric set it shows kilometers; otherwise it shows miles. Conversion
 * goes through LengthConverter, and the unit text comes from the Context's string resources.
 */
public final class MileDistanceFormatter extends ValueFormatter {
    @NotNull
    private final Context context;
    private final boolean useMetric;

    public MileDistanceFormatter(@NotNull Context context, boolean useMetric) {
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
            // Meter-to-kilometer conversion. With the format below, a value of 2500 is printed as
            // about "2.5" followed by the kilometer unit text.
            distance = LengthConverter.companion.convert(Double.valueOf((double) value), DistanceUnit.METER, DistanceUnit.KILOMETER);
            String string = this.context.getString(R.string.general_unit_kilometer);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.general_unit_kilometer)");
            unit = string;
        } else {
            distance = LengthConverter.companion.convert(Double.valueOf((double) value), DistanceUnit.METER, DistanceUnit.MILE);
            String string2 = this.context.getString(R.string.general_unit_mile);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.general_unit_mile)");
            unit = string2;
        }
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        // The unit text is appended after "%.1f ", giving one decimal place, a space and the unit.
        // Rounding and the decimal separator follow the default locale, because String.format gets
        // no Locale.
        String format = String.format(Intrinsics.stringPlus("%.1f ", unit), Arrays.copyOf(new Object[]{distance}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
