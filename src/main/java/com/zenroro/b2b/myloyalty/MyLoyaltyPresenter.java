/*
 * Shows progress on start and runs MyLoyaltyInteractor on the io scheduler with the params given
 * to load. On success it hides progress and sends the brand list through the dispatcher. An empty
 * list is routed through onFail, so it ends on the same error screen as a failed call.
 */
package com.zenroro.b2b.myloyalty;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myloyalty.business.BrandsLoyaltyItem;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * Loads the member's loyalty brands and hands them on with LOYALTY_LOADED_EVENT under
 * LOYALTY_BRANDS_DATA. With no brand, or when the load fails, the screen shows its no-loyalty view.
 */
public class MyLoyaltyPresenter extends ProcessorPresenter<MyLoyaltyActivityView, ArrayList<BrandsLoyaltyItem>, Object, MyLoyaltyInteractor> {

    @Override
    protected void onStart() {
        if (didViewAttached()) {
            getView().showProgress();
        }
    }

    @Override
    protected void createInteractor(Object params) {
        interactor = new MyLoyaltyInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // onFail here ignores errorType and message, so type 2 only marks the case; the error
        // screen shows either way.
        if (getResult().isEmpty()) {
            onFail(2, null);
            return;
        }
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("LOYALTY_BRANDS_DATA", getResult());
        // The brand list is dispatched even when no view is attached.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_LOADED_EVENT", bundle));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
            getView().showErrorScreen();
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
