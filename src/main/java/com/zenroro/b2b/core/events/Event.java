package com.zenroro.b2b.core.events;

/**
 * Something that happened, sent through the {@link EventDispatcher} to every listener registered
 * under its type.
 */
public abstract class Event {

    private final String type;

    protected Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Plain events carry no extras; CoreEvent has them when it was given a bundle.
     */
    public boolean hasExtra() {
        return false;
    }
}
