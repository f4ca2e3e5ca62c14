// Stand-in for Google Maps (Play services): what a new marker looks like.
package com.google.android.gms.maps.model;

/**
 * The position of a marker to add; icon, z-index and snippet are accepted and not kept, as nothing
 * is drawn.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
