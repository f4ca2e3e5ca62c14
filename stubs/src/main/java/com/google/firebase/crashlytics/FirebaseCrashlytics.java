// Stand-in for Firebase Crashlytics: writes breadcrumbs and non-fatal reports to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Keeps nothing off the device: while collection is on, log lines and recorded exceptions go to
 * the device log under the tag "Crashlytics".
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "Non-fatal", throwable);
        }
    }
}
