// Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (Google Maps SDK).
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    LatLng location;
    float width;
    BitmapDescriptor image;
    /**
     * No setter sets this, so overlays start opaque.
     */
    float transparency;

    /** Places the image centred on a location, width in metres. */
    public GroundOverlayOptions position(LatLng location, float width) {
        this.location = location;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

}
