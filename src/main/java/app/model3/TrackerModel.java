/*
 * Tracker models BSOSTRAC1, BSOSTRAC2 and UNKNOWN, as plain constants without data.
 */
package app.model3;

public enum TrackerModel {
    BSOSTRAC1, BSOSTRAC2, UNKNOWN
}
