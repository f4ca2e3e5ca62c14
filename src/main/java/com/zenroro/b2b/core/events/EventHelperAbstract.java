package com.zenroro.b2b.core.events;

import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.fragment.AtomicFragment;

/**
 * Handles a group of events on behalf of a fragment or an activity. The owner registers it with
 * addEventListeners, unregisters it with removeEventListeners, and releases it with destroy.
 */
public abstract class EventHelperAbstract implements EventListener {

    protected AtomicFragment fragment;
    protected AtomicActivity activity;

    public EventHelperAbstract(AtomicFragment fragment) {
        this.fragment = fragment;
    }

    public EventHelperAbstract(AtomicActivity activity) {
        this.activity = activity;
    }

    public abstract void addEventListeners();

    public abstract void removeEventListeners();

    /**
     * Drops the owner; removeEventListeners should run before this.
     */
    public void destroy() {
        fragment = null;
        activity = null;
    }
}
