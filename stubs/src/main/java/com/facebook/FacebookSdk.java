// Stand-in for the Facebook SDK: its start-up.
package com.facebook;

import android.content.Context;

/**
 * Remembers that the SDK was started, with the app's context.
 */
public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
