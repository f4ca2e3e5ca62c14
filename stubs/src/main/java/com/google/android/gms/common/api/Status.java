// Stand-in for Google Play services common: the outcome of a call.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * A status code; SUCCESS is the only success.
 */
public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == ConnectionResult.SUCCESS;
    }
}
