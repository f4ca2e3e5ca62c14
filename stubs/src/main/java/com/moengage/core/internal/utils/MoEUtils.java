// Stand-in for MoEngage: small helpers of the SDK.
package com.moengage.core.internal.utils;

import android.os.Build;

/**
 * Device and string helpers.
 */
public final class MoEUtils {

    private MoEUtils() {
    }

    public static String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }
}
