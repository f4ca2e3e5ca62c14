// Stand-in for Google Maps (Play services): a marker on a map.
package com.google.android.gms.maps.model;

/**
 * A marker made from its options; only its z-index changes afterwards.
 */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String snippet;
    private float zIndex;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        snippet = options.getSnippet();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
