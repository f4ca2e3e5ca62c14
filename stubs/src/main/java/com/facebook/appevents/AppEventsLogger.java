// Stand-in for Facebook app events: records the events it is given.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every logged event of the app, oldest first: its name, the value it adds up (0 if none)
 * and its parameters.
 */
public class AppEventsLogger {

    private static final List<Event> EVENTS = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        logEvent(eventName, 0, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(eventName, valueToSum, parameters == null ? new Bundle() : new Bundle(parameters)));
        }
    }

    public static List<Event> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /**
     * One logged event.
     */
    public static final class Event {
        public final String name;
        public final double valueToSum;
        public final Bundle parameters;

        Event(String name, double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }
}
