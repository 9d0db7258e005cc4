// Stand-in for com.google.android.gms.maps.model.GroundOverlay (Google Maps SDK).
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final ShapeOwner owner;
    private final LatLng position;
    private final BitmapDescriptor image;
    private float width;
    private float transparency;

    public GroundOverlay(GroundOverlayOptions options, ShapeOwner owner) {
        if (options.location == null || options.image == null) {
            throw new IllegalArgumentException("a ground overlay needs a position and an image");
        }
        this.owner = owner;
        this.position = options.location;
        this.image = options.image;
        this.width = options.width;
        // Transparency always starts at 0 here, since these options have no transparency setter,
        // unlike the SDK's.
        this.transparency = options.transparency;
    }

    public void remove() {
        owner.removed(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public float getWidth() {
        return width;
    }

    /** Width in metres. */
    public void setDimensions(float width) {
        this.width = width;
        owner.changed();
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        owner.changed();
    }
}
