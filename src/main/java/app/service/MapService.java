package app.service;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import app.net.AsyncTaskExecutor;
import at.dalvinix.R;
import at.dalvinix.model.TourModel;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

/**
 * Draws tours on the map: the route lines of a tour (one line, or segments coloured by speed from
 * slow green to fast red), the start and end markers, and the camera that shows a route or
 * follows a ride at a zoom fitting its speed.
 */
public class MapService {

    /**
     * In screen pixels, as PolylineOptions measures width.
     */
    private static final float ROUTE_WIDTH = 12f;
    /**
     * The gap in pixels kept between the route and the map edge.
     */
    private static final int ROUTE_PADDING = 80;
    /**
     * Speed bands; a step runs from 0 (slowest) to SPEED_STEPS - 1 (fastest).
     */
    private static final int SPEED_STEPS = 10;
    private static final int SLOW_COLOR = Color.rgb(46, 125, 50);
    private static final int FAST_COLOR = Color.rgb(198, 40, 40);

    private final Context context;
    private final Tracker tracker;
    private final LocationResolver locationService;

    public MapService(Context context, Tracker tracker, LocationResolver locationService) {
        this.context = context;
        this.tracker = tracker;
        this.locationService = locationService;
    }

    /**
     * The camera zoom for a ride at speed (metres per second): closer when slow, farther when
     * fast, so that the road ahead stays in view.
     */
    public Float getMapZoomForSpeed(Float speed) {
        // Null counts as standing still. Example: 10 m/s is over 8 and at most 15, so the zoom is
        // 15.
        if (speed == null || speed <= 3f) {
            return 17f;
        }
        if (speed <= 8f) {
            return 16f;
        }
        if (speed <= 15f) {
            return 15f;
        }
        return 14f;
    }

    /**
     * The route of tour from its recorded locations, built off the main thread.
     */
    public Task<List<PolylineOptions>> createRouteLinesAsync(final TourModel tour, final List<SensorData> sensorData, final boolean colorBySpeed) {
        // Runs createRouteLines on the AsyncTaskExecutor; the task completes with its list, or
        // fails with what it throws.
        return Tasks.call(new AsyncTaskExecutor(), () -> createRouteLines(tour, sensorData, colorBySpeed));
    }

    public Task<List<PolylineOptions>> buildRoutePolylines(TourModel tour, List<SensorData> sensorData, boolean colorBySpeed) {
        return createRouteLinesAsync(tour, sensorData, colorBySpeed);
    }

    /**
     * One line in the accent colour, or, coloured by speed, a new segment each time the speed
     * (relative to the tour's top speed) moves into another of ten steps; segments join at their
     * end points. No locations give no lines.
     */
    public List<PolylineOptions> createRouteLines(TourModel tour, List<SensorData> sensorData, boolean colorBySpeed) {
        List<PolylineOptions> lines = new ArrayList<>();
        List<LocationData> locations = new ArrayList<>();
        if (sensorData != null) {
            for (SensorData data : sensorData) {
                // Only location samples make points; all other sensor data is skipped.
                if (data instanceof LocationData) {
                    locations.add((LocationData) data);
                }
            }
        }
        if (locations.isEmpty()) {
            return lines;
        }
        if (!colorBySpeed) {
            PolylineOptions line = newLine(ContextCompat.getColor(context, R.color.colorAccent));
            for (LocationData location : locations) {
                line.add(toLatLng(location));
            }
            lines.add(line);
            return lines;
        }
        // Starts from the tour's stored top speed and is raised by any faster sample, so speed /
        // topSpeed is never above 1.
        float topSpeed = tour != null ? tour.getTopSpeed() : 0f;
        for (LocationData location : locations) {
            topSpeed = Math.max(topSpeed, location.getSpeed());
        }
        PolylineOptions line = null;
        int lineStep = -1;
        LatLng previous = null;
        for (LocationData location : locations) {
            LatLng point = toLatLng(location);
            // A top speed of 0 puts every point in step 0 instead of dividing by zero. Example:
            // top 20, speed 13 gives 6.5, so step 6; speed 20 gives 10, which is capped at 9.
            int step = topSpeed <= 0f ? 0 : Math.min(SPEED_STEPS - 1, (int) (location.getSpeed() / topSpeed * SPEED_STEPS));
            if (line == null || step != lineStep) {
                // Step 0 is SLOW_COLOR, step 9 is FAST_COLOR; step 6 blends 6/9, about 0.67,
                // toward red.
                line = newLine(ColorUtils.blendARGB(SLOW_COLOR, FAST_COLOR, step / (float) (SPEED_STEPS - 1)));
                // The new segment starts at the last point of the one before it, so the route
                // shows no gaps.
                if (previous != null) {
                    line.add(previous);
                }
                lines.add(line);
                lineStep = step;
            }
            line.add(point);
            previous = point;
        }
        return lines;
    }

    /**
     * Moves the camera so that every point of the lines is in view; nothing happens without
     * points.
     */
    public void centerOnObjects(GoogleMap map, List<PolylineOptions> polylines) {
        CameraUpdate update = routeCamera(polylines);
        if (map != null && update != null) {
            map.moveCamera(update);
        }
    }

    /**
     * Shows the whole route, with a camera animation when animate is set.
     */
    public void showRoute(GoogleMap map, List<PolylineOptions> polylines, boolean animate) {
        CameraUpdate update = routeCamera(polylines);
        if (map == null || update == null) {
            return;
        }
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    public void drawRoute(GoogleMap map, List<PolylineOptions> polylines, boolean animate) {
        showRoute(map, polylines, animate);
    }

    public Marker addStartMarker(GoogleMap map, LatLng position) {
        if (map == null || position == null) {
            return null;
        }
        // The anchor centres the icon on the position.
        return map.addMarker(new MarkerOptions()
                .position(position)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start)));
    }

    /**
     * The end marker at the last point of the route's last line.
     */
    public Marker addEndMarker(GoogleMap map, PolylineOptions lastLine) {
        // Segments are added in route order, so the last point of the last line is the end of the
        // route.
        if (map == null || lastLine == null || lastLine.getPoints().isEmpty()) {
            return null;
        }
        List<LatLng> points = lastLine.getPoints();
        return map.addMarker(new MarkerOptions()
                .position(points.get(points.size() - 1))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end)));
    }

    /**
     * The marker at the start of a route that a tracker records live.
     */
    public Marker addRouteMarker(GoogleMap map, LatLng position) {
        return addStartMarker(map, position);
    }

    /**
     * Called when the ride screen goes away. The map service keeps no location updates of its
     * own running, so there is nothing to end.
     */
    public void stopUpdates() {
    }

    private PolylineOptions newLine(int color) {
        // Geodesic lines follow the earth's curvature between points.
        return new PolylineOptions().color(color).width(ROUTE_WIDTH).geodesic(true);
    }

    private static LatLng toLatLng(LocationData location) {
        return new LatLng(location.getLat(), location.getLon());
    }

    private CameraUpdate routeCamera(List<PolylineOptions> polylines) {
        if (polylines == null) {
            return null;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoint = false;
        for (PolylineOptions line : polylines) {
            // Every point of every segment widens the bounds; shared join points are counted
            // twice, which does not change the bounds.
            for (LatLng point : line.getPoints()) {
                bounds.include(point);
                hasPoint = true;
            }
        }
        if (!hasPoint) {
            return null;
        }
        // Moving the camera with a bounds update like this throws if the map has not been laid out
        // yet.
        return CameraUpdateFactory.newLatLngBounds(bounds.build(), ROUTE_PADDING);
    }
}
