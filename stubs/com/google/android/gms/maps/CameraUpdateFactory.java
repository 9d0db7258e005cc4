// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK). Fitting bounds
// works out the largest zoom at which the bounds, less the padding, fit the map view (or the given
// size), as the SDK does; without a size the SDK refuses, and so does this stand-in.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the SDK, whose factory methods throw a NullPointerException until the Maps SDK has been
 * initialised, these build updates at any time; the padding set on the map counts only in the
 * two-argument newLatLngBounds.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, map) -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, map) -> new CameraPosition(latLng, Mercator.clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, map) -> {
            int[] mapPadding = map.padding();
            int width = map.viewWidth() - mapPadding[0] - mapPadding[2];
            int height = map.viewHeight() - mapPadding[1] - mapPadding[3];
            if (map.viewWidth() <= 0 || map.viewHeight() <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred "
                        + "or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            }
            return fit(bounds, width, height, padding, map.density(), current);
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, map) -> fit(bounds, width, height, padding, map.density(), current));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density, CameraPosition current) {
        double west = Mercator.x(bounds.southwest.longitude);
        double east = Mercator.x(bounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = Mercator.y(bounds.northeast.latitude);
        double south = Mercator.y(bounds.southwest.latitude);
        double spanX = east - west;
        double spanY = south - north;
        double availableX = Math.max(1, width - 2 * padding);
        double availableY = Math.max(1, height - 2 * padding);
        double zoom = Mercator.MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(availableX / (spanX * Mercator.worldSize(0, density))));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(availableY / (spanY * Mercator.worldSize(0, density))));
        }
        double centerX = (west + east) / 2;
        LatLng target = Mercator.at(centerX > 1 ? centerX - 1 : centerX, (north + south) / 2);
        return new CameraPosition(target, Mercator.clampZoom(zoom), 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
