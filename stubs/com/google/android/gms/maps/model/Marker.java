// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK).
package com.google.android.gms.maps.model;

public final class Marker {
    private final ShapeOwner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private float rotation;
    private boolean visible = true;
    private Object tag;

    /**
     * Anchor, flatness and zIndex from the options are dropped and the title is fixed, while the
     * SDK Marker keeps them all and has a setter for each.
     */
    public Marker(MarkerOptions options, ShapeOwner owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.rotation = options.rotation;
    }

    public void remove() {
        owner.removed(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.changed();
    }

    public String getTitle() {
        return title;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        owner.changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.changed();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
