// Stand-in for Google Analytics (Play services): makes trackers that record hits.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Makes the app's trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
