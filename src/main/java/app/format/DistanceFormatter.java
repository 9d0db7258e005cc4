/*
 * Turns a distance given in meters into display text of one decimal place followed by a unit
 * label, metric or imperial depending on a flag. The static methods forward to the shared Helper
 * instance. Each Helper method converts the value with LengthConverter.companion, reads the unit
 * label from string resources, formats the number with "%.1f" and joins number and label with a
 * single space. formatDistance and formatMeters differ only in taking a float or an int.
 * formatDistanceTo lets the caller choose a meter or kilometer scale, which imperial mode turns
 * into feet or miles.
 */
package app.format;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.units.DistanceUnit;

import format.LengthConverter;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public class DistanceFormatter {

    @NotNull
    public static final Helper helper = new Helper(null);

    @JvmStatic
    @NotNull
    public static final String formatDistance(@NotNull Context context, float meters, boolean metricUnits) {
        return helper.formatDistance(context, meters, metricUnits);
    }

    @JvmStatic
    @NotNull
    public static final String formatMeters(@NotNull Context context, int meters, boolean metricUnits) {
        return helper.formatMeters(context, meters, metricUnits);
    }

    @JvmStatic
    @NotNull
    public static final String formatDistanceTo(@NotNull Context context, int meters, @NotNull DistanceUnit toUnit, boolean metricUnits) {
        return helper.formatDistanceTo(context, meters, toUnit, metricUnits);
    }

    public static final class Helper {
        private Helper() {}

        @JvmStatic
        @NotNull
        public final String formatDistance(@NotNull Context context, float meters, boolean metricUnits) {
            Intrinsics.checkNotNullParameter(context, "context");
            Double distance;
            String unit;
            if (metricUnits) {
                distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.KILOMETER);
                unit = context.getString(R.string.general_unit_kilometer);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_kilometer)");
            } else {
                distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.MILE);
                unit = context.getString(R.string.general_unit_mile);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_mile)");
            }

            StringCompanionObject it = StringCompanionObject.INSTANCE;
            // String.format without a Locale uses the device default, so the decimal separator may
            // be a comma. The value is rounded half up to one place, so a converted 1.25 prints as
            // 1.3.
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            // A single space always separates the number from the label, whatever the label
            // resource holds.
            return s + ' ' + unit;
        }

        @JvmStatic
        @NotNull
        public final String formatMeters(@NotNull Context context, int meters, boolean metricUnits) {
            Intrinsics.checkNotNullParameter(context, "context");
            Double distance;
            String unit;
            if (metricUnits) {
                distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.KILOMETER);
                unit = context.getString(R.string.general_unit_kilometer);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_kilometer)");
            } else {
                distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.MILE);
                unit = context.getString(R.string.general_unit_mile);
                Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_mile)");
            }

            StringCompanionObject it = StringCompanionObject.INSTANCE;
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        @JvmStatic
        @NotNull
        public final String formatDistanceTo(@NotNull Context context, int meters, @NotNull DistanceUnit toUnit, boolean metricUnits) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(toUnit, "toUnit");

            // These defaults matter when toUnit is neither METER nor KILOMETER, for example MILE.
            // The metric branch then converts to that unit but leaves the label empty. The
            // imperial branch leaves the value at 0.0, so the text becomes "0.0 " with a trailing
            // space.
            Double distance = 0.0;
            String unit = "";
            if (metricUnits) {
                // In metric mode the value is converted straight to toUnit, and the switch below
                // only chooses the label.
                distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, toUnit);
                switch (toUnit) {
                    case METER:
                        unit = context.getString(R.string.general_unit_meter);
                        Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_meter)");
                        break;
                    case KILOMETER:
                        unit = context.getString(R.string.general_unit_kilometer);
                        Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_kilometer)");
                        break;
                }
            } else {
                // In imperial mode toUnit only picks a scale. METER means the distance is shown in
                // feet and KILOMETER means it is shown in miles; each is converted from meters
                // rather than from toUnit.
                switch (toUnit) {
                    case METER:
                        distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.FEET);
                        unit = context.getString(R.string.general_unit_feet);
                        Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_feet)");
                        break;
                    case KILOMETER:
                        distance = LengthConverter.companion.convert((double) meters, DistanceUnit.METER, DistanceUnit.MILE);
                        unit = context.getString(R.string.general_unit_mile);
                        Intrinsics.checkNotNullExpressionValue(unit, "context.getString(R.string.general_unit_mile)");
                        break;
                }
            }

            StringCompanionObject it = StringCompanionObject.INSTANCE;
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        /**
         * Takes a marker argument that is never read and just calls the private constructor; this
         * is how the outer class creates helper.
         */
        public Helper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
