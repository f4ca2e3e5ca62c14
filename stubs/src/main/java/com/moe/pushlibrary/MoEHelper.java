// Stand-in for MoEngage: the user's attributes and the events tracked for them.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the user attributes set (unique_id, email, mobile, name) until logoutUser, and every
 * tracked event with its properties, oldest first.
 */
public class MoEHelper {

    private static MoEHelper instance;

    private final Map<String, Object> userAttributes = new HashMap<>();
    private final List<Map.Entry<String, Properties>> events = new ArrayList<>();

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public synchronized void setUniqueId(String uniqueId) {
        userAttributes.put("unique_id", uniqueId);
    }

    public synchronized void setEmail(String email) {
        userAttributes.put("email", email);
    }

    public synchronized void setNumber(String number) {
        userAttributes.put("mobile", number);
    }

    public synchronized void setFullName(String name) {
        userAttributes.put("name", name);
    }

    public synchronized void logoutUser() {
        userAttributes.clear();
    }

    public synchronized void trackEvent(String eventName, Properties properties) {
        events.add(new AbstractMap.SimpleEntry<>(eventName, properties));
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return new HashMap<>(userAttributes);
    }

    public synchronized List<Map.Entry<String, Properties>> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
