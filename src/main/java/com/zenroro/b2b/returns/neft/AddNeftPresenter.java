/*
 * Runs AddNeftInteractor on the io scheduler with the form's request, and reports the outcome
 * through the global dispatcher rather than to the view directly. onStart shows progress.
 * onComplete and onFail hide it and then dispatch NEFT_ADDED or NEFT_ERROR, so any listener can
 * react even after the view has detached.
 */
package com.zenroro.b2b.returns.neft;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.business.AddNeftInteractor;

import rx.schedulers.Schedulers;

/**
 * Saves the account the form holds: NEFT_ADDED carries the saved account under RESULT, NEFT_ERROR
 * the message of a failure.
 */
public class AddNeftPresenter extends ProcessorPresenter<AddNeftView, ReturnNeftRequest, ReturnNeftRequest, AddNeftInteractor> {

    @Override
    protected void createInteractor(ReturnNeftRequest request) {
        // The interactor runs its work on the io scheduler and reports back through the
        // presenter's subscriber, which leads to onComplete or onFail.
        interactor = new AddNeftInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        // The view can detach while the request runs, so each view call is guarded; the events
        // below are dispatched either way.
        if (didViewAttached()) {
            getView().showProgressWithoutMessage();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle bundle = new Bundle();
        // RESULT holds the saved account as a Parcelable on success, while in NEFT_ERROR the same
        // key holds a String message.
        bundle.putParcelable("RESULT", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ADDED", bundle));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        Bundle bundle = new Bundle();
        bundle.putString("RESULT", message);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("NEFT_ERROR", bundle));
    }

    @Override
    protected void retry() {
        // Repeats the last request with the same parameters that the failed load used.
        load(requestParams);
    }
}
