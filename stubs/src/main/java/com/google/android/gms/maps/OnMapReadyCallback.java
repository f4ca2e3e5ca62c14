// Stand-in for Google Maps (Play services).
package com.google.android.gms.maps;

/**
 * Receives the map of a map fragment once it can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
