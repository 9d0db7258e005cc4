// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final ShapeOwner owner;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean visible = true;

    /**
     * zIndex and geodesic from the options are not kept here, while the SDK Polyline keeps both
     * and can change them.
     */
    public Polyline(PolylineOptions options, ShapeOwner owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public void remove() {
        owner.removed(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        owner.changed();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        owner.changed();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        owner.changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.changed();
    }
}
