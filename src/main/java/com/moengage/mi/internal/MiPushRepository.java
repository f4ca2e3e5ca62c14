package com.moengage.mi.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Mi push module's stored state, in its own preferences: the user's push opt-out, the token
 * last sent to the server and the push service it came from.
 */
public class MiPushRepository {

    private static final String PREFS = "moengage_mi_push";
    private static final String KEY_OPTED_OUT = "push_opted_out";
    private static final String KEY_TOKEN = "mi_push_token";
    private static final String KEY_SERVICE = "push_service";

    private final SharedPreferences prefs;

    MiPushRepository(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isPushNotificationOptedOut() {
        return prefs.getBoolean(KEY_OPTED_OUT, false);
    }

    public String getSavedToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public void savePushToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getPushService() {
        return prefs.getString(KEY_SERVICE, null);
    }

    public void setPushService(String pushService) {
        prefs.edit().putString(KEY_SERVICE, pushService).apply();
    }
}
