// Stand-in for Google Play services tasks.
package com.google.android.gms.tasks;

/**
 * Hears the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
