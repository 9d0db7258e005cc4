// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK): a plain view with no map tiles.
// It hands out its GoogleMap after onCreate, keeps the camera across saved state, and draws what the
// app put on the map (polylines, circles, overlays, markers) on a plain background for the map type.
// A tap on a marker goes to the map's marker click listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_KEY = "com.google.android.gms.maps.MapView.camera";

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(STATE_KEY) : null;
        if (state != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(state.getDouble("latitude"), state.getDouble("longitude")),
                    state.getFloat("zoom"), state.getFloat("tilt"), state.getFloat("bearing"))));
        }
        created = true;
        for (OnMapReadyCallback callback : new ArrayList<>(pending)) {
            post(() -> callback.onMapReady(map));
        }
        pending.clear();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (created) {
            post(() -> callback.onMapReady(map));
        } else {
            pending.add(callback);
        }
    }

    /**
     * Unlike the SDK, which passes these lifecycle calls on to its map renderer, they do nothing
     * here.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        pending.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        Bundle state = new Bundle();
        state.putDouble("latitude", camera.target.latitude);
        state.putDouble("longitude", camera.target.longitude);
        state.putFloat("zoom", camera.zoom);
        state.putFloat("tilt", camera.tilt);
        state.putFloat("bearing", camera.bearing);
        outState.putBundle(STATE_KEY, state);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (created && getWidth() > 0 && getHeight() > 0) {
            post(map::loaded);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifted within 24 dp of a visible marker's position acts; the SDK's pan,
        // zoom, tilt and rotate gestures are not handled here, yet every touch is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Projection projection = map.getProjection();
            float radius = 24 * getResources().getDisplayMetrics().density;
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                Point point = projection.toScreenLocation(marker.getPosition());
                if (marker.isVisible() && Math.hypot(point.x - event.getX(), point.y - event.getY()) <= radius) {
                    map.markerClicked(marker);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_NONE:
                canvas.drawColor(Color.WHITE);
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID:
                canvas.drawColor(0xFF3B4A35);
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                canvas.drawColor(0xFFDDE5D0);
                break;
            default:
                canvas.drawColor(0xFFEFEBE3);
        }
        Projection projection = map.getProjection();
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(map.getCameraPosition().target.latitude))
                / Math.pow(2, map.getCameraPosition().zoom) / getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        // Shapes are drawn by kind (overlays, circles, polylines, then markers) in the order they
        // were added, whereas the SDK orders overlays and shapes by z-index; a ground overlay
        // shows as a translucent blue disc of its width, not its image.
        for (GroundOverlay overlay : map.groundOverlays) {
            Point center = projection.toScreenLocation(overlay.getPosition());
            paint.setColor(Color.argb(Math.round(255 * (1 - overlay.getTransparency()) / 2), 0x33, 0x66, 0xCC));
            canvas.drawCircle(center.x, center.y, (float) (overlay.getWidth() / 2 / metresPerPixel), paint);
        }
        for (Circle circle : map.circles) {
            if (!circle.isVisible()) {
                continue;
            }
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : map.polylines) {
            if (!polyline.isVisible() || polyline.getPoints().isEmpty()) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (LatLng point : polyline.getPoints()) {
                Point screen = projection.toScreenLocation(point);
                if (first) {
                    path.moveTo(screen.x, screen.y);
                    first = false;
                } else {
                    path.lineTo(screen.x, screen.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) {
                continue;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = icon(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), paint);
            } else {
                // Without an icon, a plain red dot stands in for the SDK's default marker pin.
                paint.setColor(0xFFD23F31);
                canvas.drawCircle(point.x, point.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    private Bitmap icon(Marker marker) {
        return marker.getIcon() != null ? marker.getIcon().toBitmap(getResources()) : null;
    }
}
