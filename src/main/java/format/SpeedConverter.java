/*
 * Converts speeds from meters per second into kilometers or miles per hour using two fixed
 * factors, which are also exposed through static getters. convert only does work when the speed is
 * non-null and the base unit is meters per second. Any other base unit, or a null speed, is
 * returned as given.
 */
package format;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.units.SpeedUnit;

public final class SpeedConverter {

    private static final double kmhFactor = 3.6;
    private static final double mphFactor = 2.23694;
    @NotNull
    public static final Companion companion = new Companion();

    public static final double getKmhFactor() {
        return kmhFactor;
    }

    public static final double getMphFactor() {
        return mphFactor;
    }

    public static final class Companion {
        private Companion() {
        }

        private final Double convertFromMetersPerSecond(Double speed, SpeedUnit targetSpeedUnit) {

            Double concreteRes;

            switch (targetSpeedUnit) {
                case MILES_PER_HOUR: {
                    // Example: 10 m/s times 2.23694 is about 22.37 mph.
                    concreteRes = speed * SpeedConverter.getMphFactor();
                    break;
                }
                case KILOMETER_PER_HOUR: {
                    // Example: 10 m/s times 3.6 is 36 km/h.
                    concreteRes = speed * SpeedConverter.getKmhFactor();
                    break;
                }
                default:
                    // Any other target, including meters per second itself, returns the speed
                    // unchanged.
                    concreteRes = speed;
            }

            return concreteRes;
        }

        /** Converts a speed; only meters per second is supported as base unit, others return the value unchanged. */
        @Nullable
        public final Double convert(@Nullable Double speed, @NotNull SpeedUnit baseUnit, @NotNull SpeedUnit targetUnit) {
            // A null speed is returned as is and never reaches the multiplication.
            return (speed != null && baseUnit == SpeedUnit.METER_PER_SECOND) ? convertFromMetersPerSecond(speed, targetUnit) : speed;
        }
    }
}
