package com.zenroro.b2b.core.events;

import android.os.Bundle;

/**
 * An event whose data travels in a Bundle; the bundle may be null.
 */
public class CoreEvent extends Event {

    private final Bundle mExtra;

    public CoreEvent(String type, Bundle extra) {
        super(type);
        this.mExtra = extra;
    }

    public Bundle getmExtra() {
        return mExtra;
    }

    @Override
    public boolean hasExtra() {
        return mExtra != null;
    }
}
