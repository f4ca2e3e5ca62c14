// Stand-in for MoEngage: the SDK's core dispatcher.
package com.moengage.core.internal;

import android.content.Context;

/**
 * Gives access to the device registration.
 */
public class MoEDispatcher {

    private static MoEDispatcher instance;

    private final DeviceAddManager deviceAddManager = new DeviceAddManager();

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new MoEDispatcher();
        }
        return instance;
    }

    public DeviceAddManager getDeviceAddManager() {
        return deviceAddManager;
    }
}
