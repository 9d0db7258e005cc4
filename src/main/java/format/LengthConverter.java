/*
 * Converts lengths between DistanceUnit values using fixed multipliers. convert picks a helper by
 * base unit (meter, centimeter, inch or feet), and each helper multiplies by the factor for the
 * target unit. A null value passes through untouched, as does the value for any base unit without
 * a helper. A target that a helper has no case for, including the base unit itself, also returns
 * the value unchanged.
 */
package format;

import app.units.DistanceUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LengthConverter {

    @NotNull
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Centimeter has no case here, so converting centimeters to centimeters falls to the
         * default and returns the input.
         */
        private final Double fromCentimeters(Double value, DistanceUnit targetDistanceUnit) {

            // Returning early keeps a null from being unboxed in the multiplications below.
            if (value == null) return value;
            Double res;

            switch (targetDistanceUnit) {
                case METER: {
                    res = value * 0.01;
                    break;
                }
                case INCH: {
                    res = value * 0.393701;
                    break;
                }
                case FEET: {
                    res = value * 0.0328084;
                    break;
                }
                case YARD: {
                    res = value * 0.0109361;
                    break;
                }
                case MILE: {
                    // Example: 160934.4 cm times this factor gives about 0.999997, close to one
                    // mile.
                    res = value * 6.2136931818182e-06;
                    break;
                }
                case KILOMETER: {
                    // Example: 100000 cm times 1e-05 is 1.0 km.
                    res = value * 1e-05;
                    break;
                }
                default:
                    res = value;
            }

            return res;
        }

        private final Double fromFeet(Double value, DistanceUnit targetDistanceUnit) {
            if (value == null) return value;
            Double res;

            switch (targetDistanceUnit) {
                case CENTIMETER: {
                    res = value * 30.48;
                    break;
                }
                case METER: {
                    res = value * 0.3048;
                    break;
                }
                case INCH: {
                    res = value * 12.0;
                    break;
                }
                case YARD: {
                    // The factor is rounded, so 3 ft gives 0.999999 yd rather than exactly 1.
                    res = value * 0.333333;
                    break;
                }
                case MILE: {
                    res = value * 0.000189394;
                    break;
                }
                case KILOMETER: {
                    // Example: 1000 ft gives about 0.3048 km.
                    res = value * 0.000304800097536;
                    break;
                }
                default:
                    res = value;
            }

            return res;
        }

        private final Double fromInches(Double value, DistanceUnit targetDistanceUnit) {

            if (value == null) return value;
            Double res;

            switch (targetDistanceUnit) {
                case CENTIMETER: {
                    res = value * 2.54;
                    break;
                }
                case METER: {
                    res = value * 0.0254;
                    break;
                }
                case FEET: {
                    res = value * 0.0833333;
                    break;
                }
                case YARD: {
                    res = value * 0.0277778;
                    break;
                }
                case MILE: {
                    // Example: 63360 in times 1.5783E-5 gives about 1.00001 miles.
                    res = value * 1.5783E-5;
                    break;
                }
                case KILOMETER: {
                    // 0.0254E-3 equals 2.54E-5, so 100 in becomes 0.00254 km.
                    res = value * 0.0254E-3;
                    break;
                }
                default:
                    res = value;
            }

            return res;
        }

        private final Double fromMeters(Double value, DistanceUnit targetDistanceUnit) {


            if (value == null) return value;
            Double res;

            switch (targetDistanceUnit) {
                case CENTIMETER: {
                    res = value * 100.0;
                    break;
                }
                case INCH: {
                    res = value * 39.3701;
                    break;
                }
                case FEET: {
                    res = value * 3.28084;
                    break;
                }
                case YARD: {
                    res = value * 1.09361;
                    break;
                }
                case MILE: {
                    res = value * 0.00062136931818182;
                    break;
                }
                case KILOMETER: {
                    // Example: 2500 m becomes 2.5 km. DistanceFormatter relies on this case and on
                    // the mile case above.
                    res = value * 0.001;
                    break;
                }
                default:
                    res = value;
            }

            return res;
        }

        /** Converts a length; base units other than centimeter, meter, inch and feet return the value unchanged. */
        @Nullable
        public final Double convert(@Nullable Double fromValue, @NotNull DistanceUnit baseUnit, @NotNull DistanceUnit targetUnit) {
            Double res;

            // Dispatch is by base unit only. KILOMETER, YARD and MILE as base fall to the default,
            // so converting 1.0 km to meters returns 1.0.
            switch (baseUnit) {
                case METER: {
                    res = fromMeters(fromValue, targetUnit);
                    break;
                }
                case CENTIMETER: {
                    res = fromCentimeters(fromValue, targetUnit);
                    break;
                }
                case INCH: {
                    res = fromInches(fromValue, targetUnit);
                    break;
                }
                case FEET: {
                    res = fromFeet(fromValue, targetUnit);
                    break;
                }
                default:
                    res = fromValue;
            }

            return res;
        }
    }
}
