// Stand-in for MoEngage: registers this device, with its push tokens, with MoEngage.
package com.moengage.core.internal;

import android.content.Context;

/**
 * There is no MoEngage server here: each registration of an OEM push token is counted.
 */
public class DeviceAddManager {

    private int oemTokenRegistrations;

    DeviceAddManager() {
    }

    public synchronized void registerOemPushToken(Context context) {
        oemTokenRegistrations++;
    }

    public synchronized int getOemTokenRegistrations() {
        return oemTokenRegistrations;
    }
}
