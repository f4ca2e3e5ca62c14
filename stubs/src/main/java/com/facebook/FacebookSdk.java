// Stand-in for the Facebook SDK: its start-up.
package com.facebook;

import android.content.Context;

/**
 * Accepts the start-up call and does nothing.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
