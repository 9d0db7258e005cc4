// Stand-in for com.google.android.gms.maps.model.Circle (Google Maps SDK).
package com.google.android.gms.maps.model;

public final class Circle {
    private final ShapeOwner owner;
    private LatLng center;
    private double radius;
    /**
     * Fill colour, stroke colour and stroke width are fixed here, while the SDK Circle has setters
     * for each of them.
     */
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private boolean visible = true;

    public Circle(CircleOptions options, ShapeOwner owner) {
        if (options.center == null) {
            throw new IllegalArgumentException("no center in circle options");
        }
        this.owner = owner;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public void remove() {
        owner.removed(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        owner.changed();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        owner.changed();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.changed();
    }
}
