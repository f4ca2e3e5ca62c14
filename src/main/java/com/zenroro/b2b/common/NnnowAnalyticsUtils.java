package com.zenroro.b2b.common;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.model.request.StylesListRequest;

/**
 * Screen views the listing logs.
 */
public class NnnowAnalyticsUtils {

    /**
     * A listing is named by the link it was opened from, else by the text searched for.
     */
    public static void logListingScreenView(StylesListRequest request, String url) {
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_LISTING, url != null ? url : request.getFreeText());
    }
}
