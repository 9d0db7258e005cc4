/*
 * Linearly interpolates between two map positions by a fraction, wrapping the longitude delta so
 * the path crosses the 180th meridian when that is shorter.
 */
package app.network;

import com.google.android.gms.maps.model.LatLng;

public class LatLngInterpolator {
    public LatLng interpolate(float fraction, LatLng a, LatLng b) {
        double lat = (double) fraction * (b.latitude - a.latitude) + a.latitude;

        double lngDelta = b.longitude - a.longitude;
        // Take the shortest path across the 180th meridian.
        if (Math.abs(lngDelta) > 180) {
            // For example, going from 170 to -170 gives a delta of -340, which becomes 20, so
            // fraction 0.5 yields longitude 180.
            lngDelta -= Math.signum(lngDelta) * 360;
        }
        double lng = (double) fraction * lngDelta + a.longitude;
        return new LatLng(lat, lng);
    }
}
