/*
 * Shows the all-brands screen, pairing BrandListView with BrandsListPresenter through the base
 * activity and loading brands with argument 32 on page refresh and on retry. It logs a screen view
 * when the view is bound. When AllBrandsAdapter dispatches a brand click, it opens a redirection
 * dialog for that brand's URL and name.
 */
package com.zenroro.b2b.allbrands;

import android.view.Menu;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;

public class BrandListActivity extends BrandListBaseActivity<BrandListView, BrandsListPresenter> {

    @Override
    protected void onBindView() {
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_ALL_BRANDS,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(Event event) {
        // The base class handles the event first; this method only adds the brand-click case.
        super.onEvent(event);
        if (event.getType().equals(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT)) {
            CoreEvent coreEvent = (CoreEvent) event;
            // The "DATA" key matches the one AllBrandsAdapter's click listener uses when it builds
            // the bundle.
            AllBrandsEvent allBrandsEvent = coreEvent.getmExtra().getParcelable("DATA");
            AppFactory.getInstance().startRedirectionDialog(new UrlRedirectionArguments(allBrandsEvent.getUrl(), allBrandsEvent.getName()), this);
        }
    }

    @Override
    public Class<BrandsListPresenter> getPresenterClass() {
        return BrandsListPresenter.class;
    }

    @Override
    public Class<BrandListView> getViewClass() {
        return BrandListView.class;
    }

    @Override
    protected void pageRefresh() {
        presenter.load(Integer.valueOf(32));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void handleRetryClick() {
        presenter.load(Integer.valueOf(32));
    }
}
