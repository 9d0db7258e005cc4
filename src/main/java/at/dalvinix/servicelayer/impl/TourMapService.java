package at.dalvinix.servicelayer.impl;

import android.location.Location;

import app.service.MapService;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import javax.inject.Inject;

/**
 * The position shown on the map of the older recording screen: the marker, the circle of the
 * location's accuracy, the track line, and the zoom that fits the speed (as MapService picks it).
 */
public class TourMapService {

    private final MapService mapService;

    @Inject
    public TourMapService(MapService mapService) {
        this.mapService = mapService;
    }

    public CircleOptions createAccuracyCircleOptions() {
        // Only the stroke is set here. Center and radius come from updatePosition.
        return new CircleOptions().strokeWidth(1.0F);
    }

    public float getZoomForSpeed(float speed) {
        return mapService.getMapZoomForSpeed(speed);
    }

    /**
     * Moves the marker and the accuracy circle from the previous position to the location, and
     * extends the track line (when there is one) by the new point.
     */
    public void updatePosition(LatLng previousPosition, Location location, Marker marker, Circle accuracyCircle, GoogleMap map, Polyline trackLine) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker != null) {
            marker.setPosition(position);
            // A fix without a bearing keeps the marker's last rotation.
            if (location.hasBearing()) {
                marker.setRotation(location.getBearing());
            }
        }
        if (accuracyCircle != null) {
            accuracyCircle.setCenter(position);
            // The radius is the location's accuracy, in meters.
            accuracyCircle.setRadius(location.getAccuracy());
        }
        // A point equal to the previous position is not added, so standing still does not lengthen
        // the line. A null previous position always adds the point.
        if (trackLine != null && !position.equals(previousPosition)) {
            List<LatLng> points = trackLine.getPoints();
            points.add(position);
            // The line changes only through setPoints with the extended list.
            trackLine.setPoints(points);
        }
    }
}
