package app.format;

import app.units.WeightUnit;

/**
 * Binding converters for the weight field of the medical data: stored in kilograms, shown in
 * kilograms (metric) or pounds with one decimal, and read back from a number that may carry a unit,
 * as the weight picker writes it ("72.6 kg").
 */
public final class WeightConverter {

    private WeightConverter() {
    }

    public static String formatWeight(boolean metric, Double kilograms) {
        if (kilograms == null) {
            return "";
        }
        Double shown = metric ? kilograms
                : format.WeightConverter.companion.convert(kilograms, WeightUnit.KILOGRAM, WeightUnit.POUND);
        // Without a locale the default one applies, so the separator may be a comma ("72,6"),
        // which parseNumber reads back.
        return String.format("%.1f", shown);
    }

    /**
     * The weight in kilograms for the number, with or without a unit; null for an empty or unreadable text.
     */
    public static Double parseWeight(boolean metric, String text) {
        Double typed = parseNumber(text);
        if (typed == null || metric) {
            return typed;
        }
        // Typed pounds become kilograms, the unit that is stored.
        return format.WeightConverter.companion.convert(typed, WeightUnit.POUND, WeightUnit.KILOGRAM);
    }

    /**
     * Only the first word counts: "72.6kg" with no space is one word and gives null, as does
     * "1.234,5".
     */
    static Double parseNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // The number before a unit ("72.6 kg", "72,6 kg").
            return Double.valueOf(text.trim().split("\\s+")[0].replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
