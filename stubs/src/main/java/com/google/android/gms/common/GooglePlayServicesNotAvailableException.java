// Stand-in for Google Play services common.
package com.google.android.gms.common;

/**
 * Thrown when Play services are missing.
 */
public class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
