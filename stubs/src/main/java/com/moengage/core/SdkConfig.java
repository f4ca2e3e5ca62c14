// Stand-in for MoEngage: the SDK's configuration, set when MoEngage is initialised.
package com.moengage.core;

/**
 * The app id and the push settings, among them Mi push's.
 */
public class SdkConfig {

    private static final SdkConfig CONFIG = new SdkConfig();

    public String appId;
    public final PushConfig push = new PushConfig();

    public static SdkConfig getConfig() {
        return CONFIG;
    }

    /**
     * Push settings; a failed token registration is retried after tokenRetryInterval seconds.
     */
    public static class PushConfig {
        public long tokenRetryInterval = 20;
        public final MiPushConfig miPush = new MiPushConfig();
    }

    /**
     * The app's Mi push credentials, and whether MoEngage registers with Mi push at all.
     */
    public static class MiPushConfig {
        public String appId;
        public String appKey;
        public boolean isRegistrationEnabled;
    }
}
