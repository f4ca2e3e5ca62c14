package com.zenroro.b2b.core;

import android.app.Application;

/**
 * Base of the app's Application class; the app's own set-up lives in ZenroroApplication.
 */
public abstract class CoreApplication extends Application {
}
