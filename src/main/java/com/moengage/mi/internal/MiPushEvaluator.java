package com.moengage.mi.internal;

import com.moengage.core.SdkConfig;

/**
 * Decisions of the Mi push module.
 */
public class MiPushEvaluator {

    /**
     * Mi push is used only on MIUI (a version was read), with registration enabled in the SDK
     * config and Mi push enabled by remote config.
     */
    public boolean canEnableModule(String miUiVersion, SdkConfig config, Boolean remoteMiPushEnabled) {
        return miUiVersion != null && !miUiVersion.trim().isEmpty()
                && config.push.miPush.isRegistrationEnabled
                && Boolean.TRUE.equals(remoteMiPushEnabled);
    }

    /**
     * A token goes to the server when none was sent before or it differs from the one sent.
     */
    public boolean shouldSendTokenToServer(String savedToken, String token) {
        return savedToken == null || savedToken.isEmpty() || !savedToken.equals(token);
    }
}
