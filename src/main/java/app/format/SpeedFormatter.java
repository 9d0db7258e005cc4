/*
 * Turns a speed in meters per second into display text of one decimal place followed by a unit
 * label. The static formatSpeed forwards to the shared Helper instance. Helper converts the value
 * with SpeedConverter.companion to kilometers per hour or miles per hour, reads the matching label
 * from string resources and joins number and label with a space.
 */
package app.format;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.units.SpeedUnit;

import format.SpeedConverter;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public class SpeedFormatter {

    @NotNull
    public static final Helper helper = new Helper(null);

    @JvmStatic
    @NotNull
    public static final String formatSpeed(@NotNull Context context, float meterPerSecond, boolean metricUnits) {
        return helper.formatSpeed(context, meterPerSecond, metricUnits);
    }

    public static final class Helper {
        private Helper() {}

        @JvmStatic
        @NotNull
        public final String formatSpeed(@NotNull Context context, float meterPerSecond, boolean metricUnits) {
            Intrinsics.checkNotNullParameter(context, "context");
            Double speed;
            String unit;
            if (metricUnits) {
                speed = SpeedConverter.companion.convert((double) meterPerSecond, SpeedUnit.METER_PER_SECOND, SpeedUnit.KILOMETER_PER_HOUR);
                unit = context.getString(R.string.general_unit_kilometerperhour);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_kilometerperhour)");
            } else {
                speed = SpeedConverter.companion.convert((double) meterPerSecond, SpeedUnit.METER_PER_SECOND, SpeedUnit.MILES_PER_HOUR);
                unit = context.getString(R.string.general_unit_milesperhour);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_milesperhour)");
            }

            StringCompanionObject it = StringCompanionObject.INSTANCE;
            // Formatting uses the default locale and rounds half up to one decimal. The separator
            // may therefore be a comma, and a converted 7.25 prints as 7.3.
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{speed}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        public Helper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
