// Stand-in for Google Maps (Play services): nothing to load before a map is used.
package com.google.android.gms.maps;

import android.content.Context;

/**
 * Maps need no set-up here.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
