// Stand-in for Google Maps (Play services): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The bitmap a marker is drawn with.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
