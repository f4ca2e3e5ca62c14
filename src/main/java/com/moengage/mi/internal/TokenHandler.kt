package com.moengage.mi.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.mi.MoEMiPushHelper

/**
 * @suppress Internal Class
 */
internal object TokenHandler {
    private val tag = MODULE_TAG + "TokenHandler"
    private val lock = Any()

    /**
     * Processes Mi Push token by performing the following steps:
     *
     *
     * 1. Notify registered listeners.
     * 2. Send token in device add call if it has changed.
     *
     * Mutual exclusion is applied to all step to avoid sending multiple network calls to server.
     */
    internal fun processPushToken(context: Context, token: String, registeredBy: String) {
        // The lock serialises compare, send and save, so concurrent calls with the same token send
        // it once.
        synchronized(lock) {
            Logger.v("$tag processPushToken() : Token: $token, Registered By: $registeredBy")
            // Empty tokens are dropped before listeners hear of them or anything is saved.
            if (MoEUtils.isEmptyString(token)) {
                Logger.w("$tag processPushToken() : Passed push token is empty no processing required.")
                return
            }
            // Listeners receive every non-empty token, even one that is unchanged and not resent.
            notifyListeners(token)
            val repository = Injection.getRepository(context)

            if (MiPushEvaluator().shouldSendTokenToServer(repository.savedToken, token)) {
                Logger.v("$tag processPushToken() : Will try to send token to server. Token: $token")
                val dispatcher = MoEDispatcher.getInstance(context)
                dispatcher.deviceAddManager.registerOemPushToken(context)
                // The saved token is what the next call compares against.
                repository.savePushToken(token)
                repository.pushService = "MI_PUSH"
            } else {
                Logger.v("$tag processPushToken() : Token already sent to server. Need not resend again.")
            }
        }
    }

    /**
     * Notifies token to the listeners.
     *
     * Executed on foreground thread i.e. Main Thread.
     */
    private fun notifyListeners(token: String) {
        // Posted, so listeners run later on the main thread, outside the lock.
        Handler(Looper.getMainLooper()).post {
            try {
                for (listener in MoEMiPushHelper.getInstance().eventListener) {
                    try {
                        listener.onTokenAvailable(token)
                    } catch (e: Exception) {
                        Logger.e("$tag notifyListeners() : ", e)
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyListeners: Exception: ", e)
            }
        }
    }
}
