/*
 * Static wrappers over android.util.Log, one for each level; each passes the tag through unchanged
 * and the message through String.valueOf, so a null message is logged as the text "null".
 */
package com.zenroro.b2b.utils;

import android.util.Log;

/**
 * The app's logging calls, written to Logcat at the level each method names.
 */
public class AppLogger {

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private AppLogger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
