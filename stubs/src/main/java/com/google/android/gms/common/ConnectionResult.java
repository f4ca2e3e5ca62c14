// Stand-in for Google Play services common: the outcome of connecting to Play services.
package com.google.android.gms.common;

/**
 * A connection outcome code.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int CANCELED = 13;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
