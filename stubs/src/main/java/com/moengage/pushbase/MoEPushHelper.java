// Stand-in for MoEngage push: tells MoEngage's pushes from others.
package com.moengage.pushbase;

import java.util.Map;

/**
 * A push is MoEngage's when its data has push_from = moengage.
 */
public class MoEPushHelper {

    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
