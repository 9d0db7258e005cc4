package app.model3;

/**
 * - 0 Disable
 * - 1 GPS
 * - 2 Deep
 * - 3 Unknown
 * - 4 Ultra
 * - 5 Online
 */
public enum PowerMode {
    /**
     * The list above gives each mode's position, which matches ordinal().
     */
    DISABLE, GPS, DEEP, UNKNOWN, ULTRA,     ONLINE
}
