/*
 * Shares one lifecycle across the brand list screens. The first load starts right after the
 * presenter is created. Dispatcher listeners are added in onResume and removed in onPause, so a
 * paused screen reacts to no retry or back events.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * Base of the brand list screens. The list loads once the presenter is bound. While resumed the
 * screen hears brand taps (handled by the subclass), retry taps and the close button's back
 * press.
 */
public abstract class BrandListBaseActivity<V extends BrandListBaseView, P extends BasePresenter<V>> extends MViewStatePActivity<LoadingViewState, V, P> {

    protected abstract void handleRetryClick();

    @Override
    protected void onBindView() {
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Runs after super.onCreatePresenter so that the load starts once the presenter exists.
        pageRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("BACK_PRESS", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the same three event types onResume added, so the dispatcher keeps no listener
        // for this screen while it is paused.
        APPNucleus.getmDispatcher().removeEventListener(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("BACK_PRESS", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "RETRY_BUTTON_CLICK":
                // Shows progress before the subclass retries, so the wait shows at once.
                getview().showProgress("");
                handleRetryClick();
                break;
            case "BACK_PRESS":
                onBackPressed();
                break;
        }
    }
}
