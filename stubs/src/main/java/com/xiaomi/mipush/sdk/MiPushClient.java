// Stand-in for the Xiaomi Mi push SDK: registers the app with Mi push and hands its token back.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * A registration answers the app's PushMessageReceiver by broadcast: with the app's registration
 * token (made once per Mi app id, then kept) or, without an app id and key, with an error.
 */
public final class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Intent answer = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, COMMAND_REGISTER);
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            answer.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 1L);
        } else {
            SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
            String regId = prefs.getString("reg_id_" + appId, null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("reg_id_" + appId, regId).apply();
            }
            answer.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L)
                    .putStringArrayListExtra(PushMessageReceiver.EXTRA_ARGUMENTS,
                            new ArrayList<>(Collections.singletonList(regId)));
        }
        context.sendBroadcast(answer);
    }
}
