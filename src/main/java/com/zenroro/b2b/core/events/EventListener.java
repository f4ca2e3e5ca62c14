package com.zenroro.b2b.core.events;

/**
 * Receives the events dispatched under the types it registered for.
 */
public interface EventListener {

    void onEvent(Event event);
}
