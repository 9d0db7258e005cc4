/*
 * Formats a distance in meters as text with one decimal and a localized unit label, converting
 * through LengthConverter to kilometers or miles. The static method forwards to the companion.
 */
package format;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.units.DistanceUnit;

public final class DistanceFormatter {

    @NotNull
    public static final Companion companion = new Companion();

    @JvmStatic
    @NotNull
    public static final String formatDistance(@NotNull Context context, float distanceInMeters, boolean useMetric) {

        return DistanceFormatter.companion.formatDistance(context, distanceInMeters, useMetric);
    }

    public static final class Companion {

        private Companion() {
        }


        /** Formats a distance given in meters as kilometers or miles with one decimal and the unit. */
        @JvmStatic
        @NotNull
        public final String formatDistance(@NotNull Context context, float v, boolean useMetricUnits) {
            Double value;
            String unitSuffix;
            if (useMetricUnits) {
                // Example: 12345 m becomes 12.345 km, which is shown as 12.3 followed by the
                // kilometer label.
                value = LengthConverter.companion.convert((double) v, DistanceUnit.METER, DistanceUnit.KILOMETER);
                unitSuffix = context.getString(R.string.general_unit_kilometer);
            } else {
                // Example: 1609.344 m times the meter-to-mile factor gives about 0.999997, which
                // prints as 1.0.
                value = LengthConverter.companion.convert((double) v, DistanceUnit.METER, DistanceUnit.MILE);
                unitSuffix = context.getString(R.string.general_unit_mile);
            }
            String fmt = "%.1f";
            Object[] args = new Object[] {value};
            // String.format uses the default locale, so the decimal separator may be a comma
            // instead of a point.
            String formatted = String.format(fmt, Arrays.copyOf(args, args.length));
            return formatted + " " + unitSuffix;
        }
    }
}
