// Stand-in for Google Maps (Play services): a marker image.
package com.google.android.gms.maps.model;

/**
 * A marker image; nothing is drawn, so it keeps no bitmap.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
