package com.moengage.mi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Hears the Mi push module's events on the main thread: a new push token, and messages that are
 * not MoEngage's. Override the ones of interest.
 */
public abstract class MiPushEventListener {

    public void onTokenAvailable(String token) {
    }

    public void onNonMoEngageNotificationClicked(Context context, MiPushMessage message) {
    }

    public void onNonMoEngagePassThroughMessage(Context context, MiPushMessage message) {
    }
}
