package com.zenroro.b2b.core.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app-wide event bus: listeners register per event type and each dispatched event goes, in
 * registration order, to the listeners registered under its type at that moment. acquire keeps the
 * one instance strongly, so it lives as long as the process even though APPNucleus holds it only
 * weakly.
 */
public final class EventDispatcher {

    private static EventDispatcher instance;

    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    private EventDispatcher() {
    }

    public static synchronized EventDispatcher acquire() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * A listener already registered under the type is not added twice.
     */
    public synchronized void addEventListener(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Listeners may add or remove listeners while handling the event; one removed during the
     * dispatch is not called afterwards.
     */
    public void dispatchEvent(Event event) {
        List<EventListener> snapshot;
        synchronized (this) {
            List<EventListener> list = listeners.get(event.getType());
            if (list == null || list.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (EventListener listener : snapshot) {
            if (isRegistered(event.getType(), listener)) {
                listener.onEvent(event);
            }
        }
    }

    private synchronized boolean isRegistered(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        return list != null && list.contains(listener);
    }
}
