// Stand-in for MoEngage: starts the SDK, follows whether the app is in the foreground, and starts the push modules the app has.
package com.moengage.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.push.PushHandler;

/**
 * initialise stores the configuration in SdkConfig, follows the app's activities (the app is in
 * the foreground while one is started) and loads each push module present in the app (Mi push:
 * com.moengage.mi), handing it the application context.
 */
public class MoEngage {

    private static final String[] PUSH_MODULES = {"com.moengage.mi.internal.MiPushHandler"};

    private static int startedActivities;

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static synchronized boolean isAppForeground() {
        return startedActivities > 0;
    }

    public static void initialise(MoEngage moEngage) {
        Builder b = moEngage.builder;
        SdkConfig config = SdkConfig.getConfig();
        config.appId = b.appId;
        config.push.miPush.appId = b.miAppId;
        config.push.miPush.appKey = b.miAppKey;
        config.push.miPush.isRegistrationEnabled = b.miRegistrationEnabled;
        b.application.registerActivityLifecycleCallbacks(new ForegroundTracker());
        for (String name : PUSH_MODULES) {
            try {
                PushHandler handler = (PushHandler) Class.forName(name).getDeclaredConstructor().newInstance();
                handler.initialise(b.application);
            } catch (ReflectiveOperationException e) {
                Logger.v("MoEngage initialise() : push module not in the app: " + name);
            }
        }
    }

    private static synchronized void onActivityCountChanged(Context context, int change) {
        startedActivities += change;
        if (change < 0 && startedActivities == 0) {
            MoECallbacks.getInstance().onAppBackground(context);
        }
    }

    /**
     * Counts started activities.
     */
    private static class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            onActivityCountChanged(activity.getApplicationContext(), 1);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            onActivityCountChanged(activity.getApplicationContext(), -1);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Builds the SDK's configuration for an app id; Mi push registration is off unless configured.
     */
    public static class Builder {

        private final Application application;
        private final String appId;
        private String miAppId;
        private String miAppKey;
        private boolean miRegistrationEnabled;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureMiPush(String miAppId, String miAppKey, boolean registrationEnabled) {
            this.miAppId = miAppId;
            this.miAppKey = miAppKey;
            this.miRegistrationEnabled = registrationEnabled;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
