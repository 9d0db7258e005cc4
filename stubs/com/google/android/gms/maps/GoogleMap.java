// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK): keeps what the app puts on the
// map (markers, polylines, circles, ground overlays), the camera, map type and padding, and calls the
// camera and load listeners as the SDK does; its MapView draws these shapes on a plain background.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.ShapeOwner;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements ShapeOwner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Mercator.MIN_ZOOM, 0f, 0f);
    private final int[] padding = new int[4];
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private final List<OnMapLoadedCallback> onMapLoadedCallbacks = new ArrayList<>();
    private boolean loaded;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        changed();
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight(), padding(), density());
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera, this);
        changed();
        cameraIdle();
    }

    /**
     * The camera jumps to the target at once instead of animating over time as in the SDK, so
     * getCameraPosition already gives the target when this returns; only this path reports a move
     * start.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition target = update.move.apply(camera, this);
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = target;
        changed();
        cameraIdle();
    }

    /** The stand-in camera moves at once, so the animation finishes right after it starts. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        animateCamera(update);
        if (callback != null) {
            view.post(callback::onFinish);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        circles.add(circle);
        changed();
        return circle;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, this);
        groundOverlays.add(overlay);
        changed();
        return overlay;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        groundOverlays.clear();
        changed();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Called once the map has been laid out and drawn; at once (posted) when that has happened. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // In the SDK a null callback unsets the one set before and a new callback replaces the
        // old; here null is ignored, and every callback set before loading is kept and called.
        if (callback == null) {
            return;
        }
        if (loaded) {
            view.post(callback::onMapLoaded);
        } else {
            onMapLoadedCallbacks.add(callback);
        }
    }

    /** A tap on a marker: the click listener decides; it returns whether it consumed the tap. */
    boolean markerClicked(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    void loaded() {
        if (!loaded) {
            loaded = true;
            List<OnMapLoadedCallback> callbacks = new ArrayList<>(onMapLoadedCallbacks);
            onMapLoadedCallbacks.clear();
            for (OnMapLoadedCallback callback : callbacks) {
                callback.onMapLoaded();
            }
        }
    }

    private void cameraIdle() {
        final OnCameraIdleListener listener = onCameraIdleListener;
        if (listener != null) {
            view.post(listener::onCameraIdle);
        }
    }

    int[] padding() {
        return padding.clone();
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void changed() {
        view.invalidate();
    }

    @Override
    public void removed(Object shape) {
        markers.remove(shape);
        polylines.remove(shape);
        circles.remove(shape);
        groundOverlays.remove(shape);
        changed();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
