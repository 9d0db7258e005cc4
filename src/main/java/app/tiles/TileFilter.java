/*
 * Keeps only the geofences whose country code matches one of the configured codes, ignoring letter
 * case, and preserves the input order.
 */
package app.tiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import geofence.Geofence;

/**
 * Filters geofences by their country code.
 */
public final class TileFilter {

    private final TileFilter.CaseInsensitiveList keywords = new TileFilter.CaseInsensitiveList();

    TileFilter(final String[] keywords) {
        this.keywords.addAll(Arrays.asList(keywords));
    }

    final List<Geofence> filter(final List<Geofence> geofences) {
        final List<Geofence> result = new LinkedList<Geofence>();
        for (final Geofence geofence : geofences) {
            if (keywords.contains(geofence.getCountryCode())) {
                result.add(geofence);
            }
        }
        return result;
    }

    /**
     * contains checks entries one by one with equalsIgnoreCase, so "de" matches "DE". A null
     * argument throws NullPointerException, and a non-String argument throws ClassCastException.
     */
    public static final class CaseInsensitiveList extends ArrayList<String> {
        @Override
        public final boolean contains(final Object point) {
            final String s2 = (String) point;
            for (final String s1 : this) {
                if (s2.equalsIgnoreCase(s1)) {
                    return true;
                }
            }
            return false;
        }
    }
}
