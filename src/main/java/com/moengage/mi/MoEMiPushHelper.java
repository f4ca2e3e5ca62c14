package com.moengage.mi;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Mi push module's public entry: holds the listeners of its events; add one to the set
 * eventListener returns.
 */
public class MoEMiPushHelper {

    private static final MoEMiPushHelper INSTANCE = new MoEMiPushHelper();

    private final Set<MiPushEventListener> eventListener = new CopyOnWriteArraySet<>();

    public static MoEMiPushHelper getInstance() {
        return INSTANCE;
    }

    public Set<MiPushEventListener> getEventListener() {
        return eventListener;
    }
}
