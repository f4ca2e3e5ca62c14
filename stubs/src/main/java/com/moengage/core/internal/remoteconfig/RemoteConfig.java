// Stand-in for MoEngage: the SDK's remote configuration values.
package com.moengage.core.internal.remoteconfig;

/**
 * Whether Mi push may be used; on by default.
 */
public class RemoteConfig {
    public boolean isMiPushEnabled = true;
}
