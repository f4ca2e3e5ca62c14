// Stand-in for Google Maps (Play services): a marker on a map.
package com.google.android.gms.maps.model;

/**
 * A marker at the position its options give; nothing is drawn, so a new z-index changes nothing.
 */
public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setZIndex(float zIndex) {
    }
}
