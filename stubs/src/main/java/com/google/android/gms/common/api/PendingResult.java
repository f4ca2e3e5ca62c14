// Stand-in for Google Play services common: the result of a call, handed to its callback.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished call; its callback runs on the main thread after it is set.
 */
public final class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
