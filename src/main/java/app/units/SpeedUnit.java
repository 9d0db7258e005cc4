/*
 * Enumerates three speed units as plain constants with no conversion logic.
 */
package app.units;

public enum SpeedUnit {
    METER_PER_SECOND,
    MILES_PER_HOUR,
    KILOMETER_PER_HOUR
}
