package com.zenroro.b2b.utils;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.LocaleStore;
import com.zenroro.b2b.service.AppFirebaseManager;

/**
 * Decides, once the remote config is in, whether the welcome walkthrough is due again at launch.
 */
public class AppWelcomeUtils {

    private static AppWelcomeUtils instance;

    private AppWelcomeUtils() {
    }

    public static synchronized AppWelcomeUtils getInstance() {
        if (instance == null) {
            instance = new AppWelcomeUtils();
        }
        return instance;
    }

    /**
     * A launch message in the remote config that differs from the last one seen clears
     * DO_NOT_SHOW_WELCOME, so the splash opens the walkthrough again.
     */
    public void checkToShowLaunchMessage() {
        String launchMessage = AppFirebaseManager.getInstance().getInfoToShowLaunchMessage();
        LocaleStore preferences = APPNucleus.getAppPreferences();
        if (launchMessage != null && !launchMessage.isEmpty()
                && !launchMessage.equals(preferences.getString("LAUNCH_MESSAGE", null))) {
            preferences.put("LAUNCH_MESSAGE", launchMessage);
            preferences.put("DO_NOT_SHOW_WELCOME", false);
        }
    }
}
