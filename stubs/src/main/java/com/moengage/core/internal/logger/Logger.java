// Stand-in for MoEngage: the SDK's log, written to the device log.
package com.moengage.core.internal.logger;

import android.util.Log;

/**
 * Writes under the tag "MoEngage".
 */
public final class Logger {

    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
