package app.format;

import android.content.Context;

import at.dalvinix.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.units.SpeedUnit;

import format.SpeedConverter;

import v8.a0_2;
import v8.l_2;

/**
 * Formats a speed given in metres per second as a one-decimal value with a localized unit.
 */
public class SpeedFormatter {

    @NotNull
    public static final Helper helper = new Helper(null);

    @t8.b_2
    @NotNull
    public static final String formatSpeed(@NotNull Context context, float meterPerSecond, boolean imperialUnit) {
        return helper.formatSpeed(context, meterPerSecond, imperialUnit);
    }

    public static final class Helper {
        private Helper() {}

        @t8.b_2
        @NotNull
        public final String formatSpeed(@NotNull Context context, float meterPerSecond, boolean imperialUnit) {
            l_2.g(context, "context");
            Double speed;
            String unit;
            if (imperialUnit) {
                speed = SpeedConverter.companion.convert(meterPerSecond, SpeedUnit.METER_PER_SECOND, SpeedUnit.KILOMETER_PER_HOUR);
                unit = context.getString(R.string.general_unit_kilometerperhour);
                l_2.f(unit, "context.getString(R.string.general_unit_kilometerperhour)");
            } else {
                speed = SpeedConverter.companion.convert(meterPerSecond, SpeedUnit.METER_PER_SECOND, SpeedUnit.MILES_PER_HOUR);
                unit = context.getString(R.string.general_unit_milesperhour);
                l_2.f(unit, "context.getString(R.string.general_unit_milesperhour)");
            }

            a0_2 it = a0_2.a;
            String format = "%.1f";
            // The default locale decides the decimal separator.
            String s = String.format(format, Arrays.copyOf(new Object[]{speed}, 1));
            l_2.f(s, "java.lang.String.format(format, *args)");
            return s + ' ' + unit;
        }

        public Helper(v8.g_2 marker) {
            this();
        }
    }
}
