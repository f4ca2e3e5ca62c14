/*
 * Listens for MORE_INFO_LOYALTY_CLICKED while resumed and loads the tapped brand through
 * MoreInfoLoyaltyInteractor on the io scheduler. The brand is read from the event's BRAND_LOYALTY
 * string. On success the response goes out through the dispatcher to BrandsListLoyaltyFragment,
 * which adds the tier and opens the programme screen. On failure the attached view shows the
 * message.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myloyalty.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.myloyalty.moreinfoloyalty.MoreInfoLoyaltyInteractor;

import rx.schedulers.Schedulers;

/**
 * Loads a brand's loyalty programme when its "more info" is tapped (MORE_INFO_LOYALTY_CLICKED)
 * and hands it on with START_MORE_INFO_LOYALTY_EVENT under DATA; a failure is shown as a toast.
 */
public class BrandsListLoyaltyPresenter extends ProcessorPresenter<BrandsLoyaltyListView, MoreInfoLoyaltyResponse, String, MoreInfoLoyaltyInteractor> {

    @Override
    protected void createInteractor(String brand) {
        interactor = new MoreInfoLoyaltyInteractor(brand, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        Bundle bundle = new Bundle();
        // The response already carries brandName, which the fragment uses to find the member's
        // tier.
        bundle.putParcelable("DATA", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("START_MORE_INFO_LOYALTY_EVENT", bundle));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().showError(message);
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }

    @Override
    public void onEvent(Event event) {
        // Every event that reaches this method is handled as a click, as MORE_INFO_LOYALTY_CLICKED
        // is the only type registered here.
        load(((CoreEvent) event).getmExtra().getString("BRAND_LOYALTY"));
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MORE_INFO_LOYALTY_CLICKED", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("MORE_INFO_LOYALTY_CLICKED", this);
    }
}
