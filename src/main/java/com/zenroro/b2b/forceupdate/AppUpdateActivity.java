/*
 * Hosts ForceUpdateView as its MVActivity view class and logs a force-update screen view to
 * NowAnalytics each time the view is bound.
 */
package com.zenroro.b2b.forceupdate;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.activity.MVActivity;

public class AppUpdateActivity extends MVActivity<ForceUpdateView> {
    @Override
    public Class<ForceUpdateView> getViewClass() {
        return ForceUpdateView.class;
    }

    @Override
    protected void onBindView() {
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_FORCE_UPDATE,null);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }
}
