// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK): turns positions into view
// pixels and back for the camera and view size at the time it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The camera's tilt and bearing are ignored, so positions are placed as on a flat, north-up map,
 * whereas the SDK's projection takes both into account.
 */
public final class Projection {
    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.width = width;
        this.height = height;
        this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
        this.worldSize = Mercator.worldSize(camera.zoom, density);
        this.targetX = Mercator.x(camera.target.longitude);
        this.targetY = Mercator.y(camera.target.latitude);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = Mercator.x(location.longitude) - targetX;
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        return new Point((int) Math.round(centerX + dx * worldSize),
                (int) Math.round(centerY + (Mercator.y(location.latitude) - targetY) * worldSize));
    }

    public LatLng fromScreenLocation(Point point) {
        return Mercator.at(targetX + (point.x - centerX) / worldSize,
                Math.max(0, Math.min(1, targetY + (point.y - centerY) / worldSize)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude), new LatLng(farRight.latitude, nearRight.longitude)));
    }
}
