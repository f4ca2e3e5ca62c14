package com.prisarel.lib.utils;

import android.content.Context;

/**
 * Process-wide values the library classes share: the application context they work from and the
 * flag that tells a production build from a test one.
 */
public class CommonUtil {

    /**
     * Firebase, Google Analytics and Facebook events send only when this is true; the application
     * sets it at start-up.
     */
    public static boolean IS_PROD = false;

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
