package com.moengage.mi.internal

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.mi.MoEMiPushHelper
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Handles initialisation and maintenance of Mi Push Service.
 */
internal object MiPushController : AppBackgroundListener {

    private val tag = MODULE_TAG + "MiPushController"

    private var scheduler: ScheduledExecutorService? = null

    /**
     * Registered once, on first access of this object, so onAppBackground can cancel pending
     * retries.
     */
    init {
        // Interested in app state changes
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    /**
     * Checks if SDK can register for push token or not.
     * This check is MoEngage specific integration and not from Mi Push service.
     */
    private fun canRegisterForPush(context: Context): Boolean {
        // Opt-out is checked first, so an opted-out user never registers, whatever the device or
        // config.
        if (Injection.getRepository(context).isPushNotificationOptedOut) {
            return false
        }
        // Exact, case-sensitive match; devices from any other manufacturer never register.
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) {
            return false
        }
        // Mi-Push Disabled in core config, return false
        if (!SdkConfig.getConfig().push.miPush.isRegistrationEnabled) {
            return false
        }
        // Null when the property can't be read; it is passed to the evaluator unchanged.
        val miuiVersion = getMiUiVersion()
        Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miuiVersion")
        // The final decision combines the MIUI version, local config and the remote-config flag.
        return MiPushEvaluator().canEnableModule(
                miuiVersion,
                SdkConfig.getConfig(),
                RConfigManager.getConfig().isMiPushEnabled
        )
    }

    /**
     * Initialises Mi Push service. This is required to get push token from server.
     */
    private fun initialiseMiPush(context: Context) {
        try {
            Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
            // True only in the app's main process, so secondary processes never call registerPush.
            if (!shouldInit(context)) {
                Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }

            Logger.v("$tag initialiseMiPush() : Will register for Mi Push")
            // The application context is passed so no Activity context is kept by the push client.
            MiPushClient.registerPush(context.applicationContext,
                    SdkConfig.getConfig().push.miPush.appId, SdkConfig.getConfig().push.miPush.appKey)
        } catch (e: Exception) {
            Logger.e("$tag initialiseMiPush() : Exception: ", e)
        }
    }


    /**
     * Checks whether the current process is the app's main process.
     */
    private fun shouldInit(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am != null) {
            val processes = am.runningAppProcesses
            val mainProcessName = context.packageName

            val myPid = android.os.Process.myPid()
            // Both the pid and the process name must match; a secondary process of the same app
            // has a different name.
            for (info in processes) {
                if (info.pid == myPid && mainProcessName == info.processName) {
                    return true
                }
            }
        }
        // Also reached when this process is absent from the running list.
        return false
    }

    /**
     * Schedules a retry of token registration after the configured interval.
     * Scheduling is done only while the app is in foreground.
     */
    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // Retries are only scheduled in foreground; going to background shuts the scheduler
            // down.
            if (!MoEngage.isAppForeground()) {
                return
            }
            Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
            // A shut-down executor rejects new tasks, so a fresh one is created after each
            // background transition.
            if (scheduler == null || scheduler != null && scheduler!!.isShutdown) {
                scheduler = Executors.newScheduledThreadPool(1)
            }
            // The retry reruns every precondition check, not only the registration call.
            val task = Runnable { initMiPushIfRequired(context) }
            if (null != scheduler)
                // The interval is in seconds; a value of 20 runs the retry 20 seconds later.
                scheduler!!.schedule(task, SdkConfig.getConfig().push.tokenRetryInterval, TimeUnit.SECONDS)
        } catch (e: Exception) {
            Logger.e("$tag scheduleTokenRegistrationRetry() : ", e)
        }
    }

    /**
     * Acts as a listener to app background event, SDK will shut down scheduling service.
     */
    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            if (null != scheduler && scheduler != null
                    && !scheduler!!.isShutdown && null != scheduler)
                // Cancels any pending retry; the next foreground retry creates a new executor.
                scheduler?.shutdownNow()
        } catch (e: Exception) {
            Logger.e("$tag goingToBackground() : ", e)
        }
    }

    /**
     * Initialises Mi Push service and registers for push token on a background task
     * if the pre-conditions are met.
     */
    fun initMiPushIfRequired(context: Context) {
        Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
        // Checks and registration run on a TaskManager worker, not on the caller's thread.
        val work = Work {
            if (canRegisterForPush(context)) {
                initialiseMiPush(context)
            } else {
                Logger.v("$tag Pre-conditions not met, cannot initialise Mi Push.")
            }
        }
        TaskManager.getInstance().execute(work)
    }

    /**
     * Get mi ui version
     */
    internal fun getMiUiVersion(): String? {
        try {
            val classLoader = javaClass.classLoader ?: return null
            // Loaded by reflection; any failure here, including a missing class or method, returns
            // null.
            val c = classLoader.loadClass("android.os.SystemProperties")

            val get = c.getDeclaredMethod("get", String::class.java)

            // The method is static, so the receiver argument is ignored.
            val miuiVersion = get.invoke(c, "ro.miui.ui.version.code") as String
            return miuiVersion
        } catch (e: Exception) {
            Logger.e("$tag getMiUiVersion() : MiUI version not found.")
            return null
        }

    }

    /**
     * Notifies listeners, on the main thread, of a message not meant for MoEngage SDK.
     */
    internal fun notifyNonMoEngageMessage(context: Context, message: MiPushMessage, type: NotifyType) {
        // Listeners always run on the main thread, after this method has returned.
        Handler(Looper.getMainLooper()).post {
            try {
                when (type) {
                    NotifyType.NOTIFICATION_CLICK -> for (listener in MoEMiPushHelper.getInstance().eventListener) {
                        // Each call is guarded so one failing listener doesn't stop the others.
                        try {
                            listener.onNonMoEngageNotificationClicked(context, message)
                        } catch (e: Exception) {
                            Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                        }
                    }
                    NotifyType.PASS_THROUGH_MESSAGE -> for (listener in MoEMiPushHelper.getInstance().eventListener) {
                        try {
                            listener.onNonMoEngagePassThroughMessage(context, message)
                        } catch (e: Exception) {
                            Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                        }
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
            }
        }
    }

}
