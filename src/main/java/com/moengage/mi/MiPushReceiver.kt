package com.moengage.mi

import android.content.Context
import com.moengage.mi.internal.MiPushController
import com.moengage.mi.internal.TokenHandler
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Receives Mi push's answers: a registration's token goes to TokenHandler; a failed registration
 * is retried.
 */
class MiPushReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val token = message.commandArguments?.firstOrNull()
        if (message.resultCode == 0L && token != null) {
            TokenHandler.processPushToken(context, token, "MoEngage")
        } else {
            MiPushController.scheduleTokenRegistrationRetry(context)
        }
    }
}
