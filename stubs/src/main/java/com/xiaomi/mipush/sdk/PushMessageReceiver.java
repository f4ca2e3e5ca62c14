// Stand-in for the Xiaomi Mi push SDK: the app's receiver of Mi push's answers.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the receiver an app declares for ACTION_RECEIVE_MESSAGE; it turns Mi push's broadcast
 * into a call of onReceiveRegisterResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_RESULT_CODE = "result_code";
    static final String EXTRA_ARGUMENTS = "arguments";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                intent.getLongExtra(EXTRA_RESULT_CODE, -1), intent.getStringArrayListExtra(EXTRA_ARGUMENTS));
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
