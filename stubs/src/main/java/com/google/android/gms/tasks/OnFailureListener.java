// Stand-in for Google Play services tasks.
package com.google.android.gms.tasks;

/**
 * Hears why a task failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
