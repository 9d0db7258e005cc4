package app.tiles;

import android.location.Location;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import geofence.GeofenceManager;

/**
 * Calculates the keys of the tiles within a quarter degree of a location.
 * <p>
 * A tile spans 1 degree of latitude and 2 degrees of longitude. Its key, e.g. "E022_N46", names its south-west corner.
 */
public final class TileKeys {

    /**
     * All loaded fences
     */
    private final GeofenceManager tiles = new GeofenceManager();

    /**
     * Convert lat and lng to a Tile Key
     */
    private static String toTileKey(double lat, double lng) {
        // Taking an integer modulo 1 always gives 0, so this is just floor: 46.7 gives 46, and
        // -0.3 gives -1 ("S01").
        lat = Math.floor(lat) - Math.abs(Math.floor(lat)) % 1;
        // Rounds down to an even longitude, the tile's west edge: 23.4 gives 22, and -2.5 gives -4
        // ("W004").
        lng = Math.floor(lng) - Math.abs(Math.floor(lng)) % 2;
        String latVal = (lat >= 0 ? "N" : "S");
        String lngVal = (lng >= 0 ? "E" : "W");

        // Longitude is padded to three digits and latitude to two; Locale.US keeps the digits
        // ASCII. For example, (46.7, 23.4) gives "E022_N46".
        return String.format(Locale.US, "%s%03d_%s%02d", lngVal, (int) Math.abs(lng), latVal, (int) Math.abs(lat));
    }

    public static Set<String> tileKeysFor(final Location location) {
        // Samples the centre and ±0.25° on each axis. The set merges duplicates, so the result
        // holds 1 key inside a tile and up to 4 near a corner. A null location gives an empty set.
        HashSet<String> retval = new HashSet<String>(9);
        if (location == null) {
            return retval;
        }
        retval.add(toTileKey(location.getLatitude(), location.getLongitude()));
        retval.add(toTileKey(location.getLatitude(), location.getLongitude() + 0.25));
        retval.add(toTileKey(location.getLatitude(), location.getLongitude() - 0.25));
        retval.add(toTileKey(location.getLatitude() + 0.25, location.getLongitude()));
        retval.add(toTileKey(location.getLatitude() + 0.25, location.getLongitude() + 0.25));
        retval.add(toTileKey(location.getLatitude() + 0.25, location.getLongitude() - 0.25));
        retval.add(toTileKey(location.getLatitude() - 0.25, location.getLongitude()));
        retval.add(toTileKey(location.getLatitude() - 0.25, location.getLongitude() + 0.25));
        retval.add(toTileKey(location.getLatitude() - 0.25, location.getLongitude() - 0.25));
        return retval;
    }

    /**
     * Returns the field itself, so callers share and change the same manager.
     */
    public final GeofenceManager getTiles() {
        return tiles;
    }
}
