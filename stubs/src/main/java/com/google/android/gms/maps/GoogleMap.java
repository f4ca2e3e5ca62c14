// Stand-in for Google Maps (Play services): a map that keeps what it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its markers and its camera (target, zoom and the bounds it was last fitted to); a tap on a
 * marker goes to the marker click listener. Nothing is drawn, so padding and the location layer
 * change nothing.
 */
public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2;
    private LatLngBounds cameraBounds;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.bounds == null) {
            cameraZoom = update.zoom;
        }
        cameraBounds = update.bounds;
    }

    /**
     * The camera ends where moveCamera would put it; there is no animation to watch here.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * A tap on one of this map's markers; true when the listener consumed it.
     */
    public boolean performMarkerClick(Marker marker) {
        return markers.contains(marker) && markerClickListener != null
                && markerClickListener.onMarkerClick(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    /**
     * The bounds of the last camera update that fitted bounds, or null after any other update.
     */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    /**
     * Hears taps on markers.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
