// Stand-in for Google Analytics (Play services): a tracker that records the hits sent to it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the hits sent to it, oldest first.
 */
public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public synchronized void send(Map<String, String> hit) {
        hits.add(new HashMap<>(hit));
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
