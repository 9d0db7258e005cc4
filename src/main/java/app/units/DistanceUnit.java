/*
 * Enumerates seven length units, metric and imperial, as plain constants.
 */
package app.units;

public enum DistanceUnit {
    CENTIMETER,
    METER,
    KILOMETER,
    FEET,
    YARD,
    MILE,
    INCH
}
