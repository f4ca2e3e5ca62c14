// Stand-in for MoEngage.
package com.moengage.core.listeners;

import android.content.Context;

/**
 * Hears that the app went to the background (its last visible activity stopped).
 */
public interface AppBackgroundListener {
    void onAppBackground(Context context);
}
