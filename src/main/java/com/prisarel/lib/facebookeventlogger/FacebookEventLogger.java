package com.prisarel.lib.facebookeventlogger;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.prisarel.lib.utils.CommonUtil;

/**
 * Sends named app events with their parameters to Facebook's app events logger, in production
 * builds only (CommonUtil.IS_PROD), as NowAnalytics and AnalyticsUtils send theirs.
 */
public class FacebookEventLogger {

    private static FacebookEventLogger instance;
    private AppEventsLogger logger;

    private FacebookEventLogger() {
    }

    public static synchronized FacebookEventLogger getInstance() {
        if (instance == null) {
            instance = new FacebookEventLogger();
        }
        return instance;
    }

    private AppEventsLogger getLogger() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(CommonUtil.getAppContext());
        }
        return logger;
    }

    public void addFacebookEventNameWithParms(String eventName, Bundle params) {
        if (!CommonUtil.IS_PROD) {
            return;
        }
        getLogger().logEvent(eventName, params);
    }

    /**
     * valueToSum is the amount the event adds up, such as the price of a product put in the bag.
     */
    public void addFacebookEventNameWithParms(String eventName, Bundle params, double valueToSum) {
        if (!CommonUtil.IS_PROD) {
            return;
        }
        getLogger().logEvent(eventName, valueToSum, params);
    }

    /**
     * One product of a content list, serialised as {"id": ..., "quantity": ...}.
     */
    public static class JsonObject {
        String id;
        int quantity;

        public JsonObject(String id, int quantity) {
            this.id = id;
            this.quantity = quantity;
        }
    }
}
