// Stand-in for MoEngage: the SDK's listeners of app state.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.listeners.AppBackgroundListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells its background listeners when the app goes to the background.
 */
public class MoECallbacks {

    private static final MoECallbacks INSTANCE = new MoECallbacks();

    private final Set<AppBackgroundListener> backgroundListeners = new CopyOnWriteArraySet<>();

    public static MoECallbacks getInstance() {
        return INSTANCE;
    }

    public void addAppBackgroundListener(AppBackgroundListener listener) {
        backgroundListeners.add(listener);
    }

    void onAppBackground(Context context) {
        for (AppBackgroundListener listener : backgroundListeners) {
            listener.onAppBackground(context);
        }
    }
}
