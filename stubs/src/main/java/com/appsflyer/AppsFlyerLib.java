// Stand-in for AppsFlyer (ad attribution, pre-6 API): records the events and uninstall token it is given.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every tracked event (name and values, oldest first) and the last uninstall token; init and
 * startTracking do nothing, and nothing leaves the device.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Context context) {
        return this;
    }

    public void startTracking(Application application) {
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        events.add(new AbstractMap.SimpleEntry<>(eventName, values));
    }

    public synchronized void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public synchronized List<Map.Entry<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized String getUninstallToken() {
        return uninstallToken;
    }
}
