// Stand-in for Facebook app events: accepts the events it is given and does nothing with them.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Takes the app's logged events; nothing is kept and nothing leaves the device.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }
}
