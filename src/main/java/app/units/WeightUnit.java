/*
 * Enumerates two weight units, kilogram and pound, with no conversion data.
 */
package app.units;

public enum WeightUnit {
    KILOGRAM,
    POUND
}
