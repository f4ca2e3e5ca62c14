// Stand-in for MoEngage: the SDK's remote configuration.
package com.moengage.core.internal.remoteconfig;

/**
 * Holds the configuration MoEngage's servers would send; with none here, the defaults stand.
 */
public final class RConfigManager {

    private static final RemoteConfig CONFIG = new RemoteConfig();

    private RConfigManager() {
    }

    public static RemoteConfig getConfig() {
        return CONFIG;
    }
}
