// Part of the Google Maps stand-in: the map that holds markers, polylines, circles and overlays; they
// tell it when they change or are removed, so it can redraw.
package com.google.android.gms.maps.model;

public interface ShapeOwner {
    void changed();

    void removed(Object shape);
}
