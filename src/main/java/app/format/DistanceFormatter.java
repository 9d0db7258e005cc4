package app.format;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.units.DistanceUnit;

import format.LengthConverter;

import v8.a0_2;
import v8.l_2;

/**
 * Formats lengths given in metres as a one-decimal number followed by a localized unit label.
 */
public class DistanceFormatter {

    @NotNull
    public static final Helper helper = new Helper(null);

    @t8.b_2
    @NotNull
    public static final String formatDistance(@NotNull Context context, float meters, boolean imperialUnit) {
        return helper.formatDistance(context, meters, imperialUnit);
    }

    @t8.b_2
    @NotNull
    public static final String formatMeters(@NotNull Context context, int meters, boolean imperialUnit) {
        return helper.formatMeters(context, meters, imperialUnit);
    }

    @t8.b_2
    @NotNull
    public static final String formatDistanceTo(@NotNull Context context, int meters, @NotNull DistanceUnit toUnit, boolean imperialUnit) {
        return helper.formatDistanceTo(context, meters, toUnit, imperialUnit);
    }

    public static final class Helper {
        private Helper() {}

        @t8.b_2
        @NotNull
        public final String formatDistance(@NotNull Context context, float meters, boolean imperialUnit) {
            l_2.g(context, "context");
            Double distance;
            String unit;
            if (imperialUnit) {
                distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.KILOMETER);
                unit = context.getString(R.string.general_unit_kilometer);
                l_2.f(unit, "context.getString(R.string.general_unit_kilometer)");
            } else {
                distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.MILE);
                unit = context.getString(R.string.general_unit_mile);
                l_2.f(unit, "context.getString(R.string.general_unit_mile)");
            }

            a0_2 it = a0_2.a;
            String format = "%.1f";
            // String.format uses the default locale, so the decimal separator may be a comma.
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            l_2.f(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        @t8.b_2
        @NotNull
        public final String formatMeters(@NotNull Context context, int meters, boolean imperialUnit) {
            l_2.g(context, "context");
            Double distance;
            String unit;
            if (imperialUnit) {
                distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.KILOMETER);
                unit = context.getString(R.string.general_unit_kilometer);
                l_2.f(unit, "context.getString(R.string.general_unit_kilometer)");
            } else {
                distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.MILE);
                unit = context.getString(R.string.general_unit_mile);
                l_2.f(unit, "context.getString(R.string.general_unit_mile)");
            }

            a0_2 it = a0_2.a;
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            l_2.f(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        @t8.b_2
        @NotNull
        public final String formatDistanceTo(@NotNull Context context, int meters, @NotNull DistanceUnit toUnit, boolean imperialUnit) {
            l_2.g(context, "context");
            l_2.g(toUnit, "toUnit");

            // For any toUnit other than METER or KILOMETER, the unit label stays empty. In the
            // false branch the value also stays 0.0, giving "0.0 ".
            Double distance = 0.0;
            String unit = "";
            if (imperialUnit) {
                // Conversion happens before the switch, so in this branch the number is converted
                // even when the unit label stays empty.
                distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, toUnit);
                switch (toUnit) {
                    case METER:
                        unit = context.getString(R.string.general_unit_meter);
                        l_2.f(unit, "context.getString(R.string.general_unit_meter)");
                        break;
                    case KILOMETER:
                        unit = context.getString(R.string.general_unit_kilometer);
                        l_2.f(unit, "context.getString(R.string.general_unit_kilometer)");
                        break;
                }
            } else {
                switch (toUnit) {
                    case METER:
                        distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.FEET);
                        unit = context.getString(R.string.general_unit_feet);
                        l_2.f(unit, "context.getString(R.string.general_unit_feet)");
                        break;
                    case KILOMETER:
                        distance = LengthConverter.companion.convert(meters, DistanceUnit.METER, DistanceUnit.MILE);
                        unit = context.getString(R.string.general_unit_mile);
                        l_2.f(unit, "context.getString(R.string.general_unit_mile)");
                        break;
                }
            }

            a0_2 it = a0_2.a;
            String format = "%.1f";
            String s = String.format(format, Arrays.copyOf(new Object[]{distance}, 1));
            l_2.f(s, "java.lang.String.format(format, *args)");
            // The number and the unit are separated by a single space character, e.g. "1.5 km".
            return s + ' ' + unit;
        }

        public Helper(v8.g_2 marker) {
            this();
        }
    }
}
