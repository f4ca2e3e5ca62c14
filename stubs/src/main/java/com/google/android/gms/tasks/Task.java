// Stand-in for Google Play services tasks: the outcome of a call, handed to its listeners.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A completed call: its result or its failure. Listeners run on the main thread, after the call
 * that added them has returned, as listeners added without an executor do.
 */
public class Task<TResult> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Throws, as the library does, when the task failed.
     */
    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        MAIN.post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        MAIN.post(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        MAIN.post(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /**
     * Like addOnFailureListener, but the listener is dropped once the activity is destroyed.
     */
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        MAIN.post(() -> {
            if (exception != null && !activity.isDestroyed()) {
                listener.onFailure(exception);
            }
        });
        return this;
    }
}
