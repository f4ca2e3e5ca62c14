// Stand-in for Google Maps (Play services): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Marker images from bitmaps.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
