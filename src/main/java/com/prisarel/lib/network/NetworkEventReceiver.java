package com.prisarel.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Receives the system's connectivity changes and passes them on to the screens: every change as
 * the local "NETWORK_CHANGE" broadcast (the no-network dialog), and a regained connection once as
 * NETWORK_CHANGE_EVENT (the page refresh).
 */
public class NetworkEventReceiver extends BroadcastReceiver {

    private boolean active = AilNetworkManager.getInstance().isNetworkActive();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasActive = active;
        active = AilNetworkManager.getInstance().isNetworkActive();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("NETWORK_CHANGE"));
        if (active && !wasActive) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NETWORK_CHANGE_EVENT", null));
        }
    }
}
