package com.zenroro.b2b.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

/**
 * Sends category/action/label events to the Google Analytics tracker; like NowAnalytics, only
 * production builds send.
 */
public class AnalyticsUtils {

    public static void logGAEvent(String category, String action, String label, Long value) {
        if (!CommonUtil.IS_PROD) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        if (value != null) {
            builder.setValue(value);
        }
        NowAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /**
     * Action "section_storyType_action", label the story index with its identity, as the share
     * event of BaseBrandPresenter.
     */
    public static void logStoryClickEventWithAction(BaseMasterItemTransform item, String action,
                                                    String category) {
        logGAEvent(category, item.getSectionIndex() + "_" + item.getStoryType() + "_" + action,
                getStoryLabel(item), null);
    }

    /**
     * As logStoryClickEventWithAction, with the swipe direction ("next" or "prev") after the
     * action.
     */
    public static void logStoryCarouselClickEventWithAction(BaseMasterItemTransform item,
                                                            String action, String direction,
                                                            String category) {
        logStoryClickEventWithAction(item, action + "_" + direction, category);
    }

    private static String getStoryLabel(BaseMasterItemTransform item) {
        String identity = item.getIdentity();
        return item.getStoryIndex()
                + (identity == null || identity.isEmpty() ? "" : "_" + identity);
    }
}
