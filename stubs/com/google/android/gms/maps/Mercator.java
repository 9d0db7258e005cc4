// Part of the Google Maps stand-in: the Web Mercator projection the SDK uses (256 dp tiles), to place
// positions on the view for a camera position and to fit bounds into a view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private Mercator() {
    }

    /** Longitude as a fraction of the world width, 0 at -180 degrees. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static LatLng at(double x, double y) {
        return new LatLng(latitude(y), longitude(x));
    }

    static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
