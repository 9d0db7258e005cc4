/*
 * Converts weights between kilograms and pounds with the factor 2.20462. convert sends a kilogram
 * base to kilogramsToPounds and every other base unit to poundsToKilograms. Each helper returns
 * null as null, and leaves the value unchanged when the target equals its base or is neither unit.
 */
package format;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.units.WeightUnit;

public final class WeightConverter {
    
    @NotNull
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }


        private final Double kilogramsToPounds(Double weight, WeightUnit targetWeightUnit) {
            if (weight == null) {
                return weight;
            } else {
                return (targetWeightUnit == WeightUnit.KILOGRAM) ? weight : ((targetWeightUnit == WeightUnit.POUND) ? weight * 2.20462 : weight);
            }
        }

        private final Double poundsToKilograms(Double weight, WeightUnit targetWeightUnit) {
            if (weight == null) {
                return weight;
            } else {
                return (targetWeightUnit == WeightUnit.POUND) ? weight : ((targetWeightUnit == WeightUnit.KILOGRAM) ? weight / 2.20462 : weight);
            }
        }

        @Nullable
        public final Double convert(@Nullable Double weight, @NotNull WeightUnit baseUnit, @NotNull WeightUnit targetUnit) {
            // Example: 10 kg to pounds gives 22.0462, and 22.0462 lb to kilograms gives back 10.
            return (baseUnit == WeightUnit.KILOGRAM) ? kilogramsToPounds(weight, targetUnit) : poundsToKilograms(weight, targetUnit);
        }
    }
}
