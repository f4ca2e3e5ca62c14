// Stand-in for MoEngage: what a push module offers the SDK.
package com.moengage.core.internal.push;

import android.content.Context;

/**
 * A push module's entry point, made by the SDK with its no-argument constructor.
 */
public interface PushHandler {
    void initialise(Context context);
}
