// Stand-in for Google Play services tasks.
package com.google.android.gms.tasks;

/**
 * Hears that a task is complete, whether it succeeded or failed.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
