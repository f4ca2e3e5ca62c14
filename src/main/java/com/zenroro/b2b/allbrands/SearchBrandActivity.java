/*
 * Brand picker screen that returns its choice to the caller as an activity result. It pairs
 * SearchBrandView with SearchBrandPresenter, asks the presenter to load on refresh and retry, and
 * listens for brand clicks. A click with a non-empty name records that name as a recent brand and
 * finishes with RESULT_OK, while back finishes with RESULT_CANCELED.
 */
package com.zenroro.b2b.allbrands;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.db.RecentBrandDb;

public class SearchBrandActivity  extends BrandListBaseActivity<SearchBrandView, SearchBrandPresenter> {


    @Override
    public Class<SearchBrandPresenter> getPresenterClass() {
        return SearchBrandPresenter.class;
    }

    @Override
    public Class<SearchBrandView> getViewClass() {
        return SearchBrandView.class;
    }

    @Override
    protected void pageRefresh() {
        // Refresh and retry pass the same argument to load.
        presenter.load(Integer.valueOf(33));
    }

    @Override
    protected void handleRetryClick() {
        presenter.load(Integer.valueOf(33));
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_SS_BRAND, null);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the result is set before finish, so the caller
        // receives RESULT_CANCELED with an empty Intent.
        setResult(RESULT_CANCELED, new Intent());
        this.finish();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        if(event.getType().equals("BRAND_ITEM_CLICK_EVENT")){
            // The event is cast to CoreEvent, and its extras must hold an AllBrandsEvent under
            // DATA.
            Bundle bundle = ((CoreEvent) event).getmExtra();
            AllBrandsEvent args = bundle.getParcelable("DATA");
            String brandName = args.getName();
            // An empty name records nothing and leaves the screen open.
            if(brandName.length() > 0) {
                RecentBrandDb.getInstance(getApplicationContext()).add(brandName);
                Intent data = new Intent();
                data.putExtra("BRAND", brandName);
                data.putStringArrayListExtra("LEGAL_BRAND_NAME_ARGS", args.getLegalBrandNames());
                setResult(RESULT_OK, data);
                this.finish();
            }
        }
    }
}
