/*
 * Runs RemoveNeftInteractor on the io scheduler for one account id, and reports through the global
 * dispatcher. On success NEFT_DELETED carries the removed account; on failure NEFT_ERROR carries
 * the message. This is the same error event and key that AddNeftPresenter uses.
 */
package com.zenroro.b2b.returns.refund;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.business.RemoveNeftInteractor;

import rx.schedulers.Schedulers;

/**
 * Removes a NEFT account (load takes its id): NEFT_DELETED carries the removed account under
 * RESULT, NEFT_ERROR the message of a failure.
 */
public class RefundDetailsPresenter extends ProcessorPresenter<RefundDetailsView, ReturnNeftRequest, String, RemoveNeftInteractor> {

    @Override
    protected void createInteractor(String neftId) {
        // The load parameter is the account id as a String; the interactor returns the removed
        // account as a ReturnNeftRequest.
        interactor = new RemoveNeftInteractor(neftId, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Progress is hidden only while a view is attached; the event below is dispatched
        // regardless.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle bundle = new Bundle();
        // Listeners read the removed account back under RESULT as a Parcelable.
        bundle.putParcelable("RESULT", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_DELETED", bundle));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle bundle = new Bundle();
        // On failure, RESULT holds the message text instead of an account.
        bundle.putString("RESULT", message);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ERROR", bundle));
    }

    @Override
    protected void retry() {
        // Retries the removal with the same account id that the failed load used.
        load(requestParams);
    }
}
