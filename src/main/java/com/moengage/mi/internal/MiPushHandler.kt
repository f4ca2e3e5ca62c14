package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.internal.push.PushHandler

/**
 * Loaded by MoEngage as it starts its push modules: starts Mi push registration when the
 * pre-conditions are met.
 */
class MiPushHandler : PushHandler {

    override fun initialise(context: Context) {
        MiPushController.initMiPushIfRequired(context)
    }
}
