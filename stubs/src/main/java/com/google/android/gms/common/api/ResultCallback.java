// Stand-in for Google Play services common.
package com.google.android.gms.common.api;

/**
 * Receives the result of a pending call.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
