package app.format;

import app.units.DistanceUnit;
import format.LengthConverter;

/**
 * Binding converters for the height field of the medical data: stored in centimetres, shown and
 * typed in centimetres (metric) or inches, as a whole number.
 */
public final class HeightConverter {

    private HeightConverter() {
    }

    public static String formatHeight(boolean metric, Double centimetres) {
        if (centimetres == null) {
            return "";
        }
        Double shown = metric ? centimetres
                : LengthConverter.companion.convert(centimetres, DistanceUnit.CENTIMETER, DistanceUnit.INCH);
        // Rounded to whole units, so 70.4 inches shows as 70 and 70.5 as 71.
        return String.valueOf(Math.round(shown));
    }

    /**
     * The height in centimetres for the typed number; null for an empty or unreadable text.
     */
    public static Double parseHeight(boolean metric, String text) {
        // Same reading as for weight: the first word only, with a comma taken as the decimal
        // point.
        Double typed = WeightConverter.parseNumber(text);
        if (typed == null || metric) {
            return typed;
        }
        // Typed inches become centimetres, the unit that is stored.
        return LengthConverter.companion.convert(typed, DistanceUnit.INCH, DistanceUnit.CENTIMETER);
    }
}
