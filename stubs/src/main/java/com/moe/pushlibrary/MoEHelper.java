// Stand-in for MoEngage: the user's attributes and the events tracked for them.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;

/**
 * Accepts the user attributes (unique id, email, mobile, name), logoutUser and tracked events, and
 * does nothing with them.
 */
public class MoEHelper {

    private static MoEHelper instance;

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void setUniqueId(String uniqueId) {
    }

    public void setEmail(String email) {
    }

    public void setNumber(String number) {
    }

    public void setFullName(String name) {
    }

    public void logoutUser() {
    }

    public void trackEvent(String eventName, Properties properties) {
    }
}
