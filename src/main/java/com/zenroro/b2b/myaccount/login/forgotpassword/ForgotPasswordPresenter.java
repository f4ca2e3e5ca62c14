/*
 * Runs the forgot-password request. While resumed it listens for "DONE_EVENT", and unless isBusy()
 * is true it shows progress and loads ForgotPasswordParams built from the input view's current
 * value. The interactor runs on the io scheduler. On completion or failure the presenter hides
 * progress and dispatches "API_COMPLETE", adding a "fail" flag on failure so the fragment skips
 * its result dialog.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.forgotpassword.business.ForgotPasswordInteractor;
import com.zenroro.b2b.myaccount.login.forgotpassword.business.ForgotPasswordParams;

import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends ProcessorPresenter<ForgotPasswordView, Boolean, ForgotPasswordParams, ForgotPasswordInteractor> {

    @Override
    protected void onComplete() {
        // The view may have detached before the request ends, so it is checked before hiding
        // progress; the event is dispatched either way.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("API_COMPLETE", null));
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // The failure event is dispatched before the toast and carries "fail" set to true so
        // listeners can tell it apart from a completed request.
        CoreEvent event = new CoreEvent("API_COMPLETE", new Bundle());
        event.getmExtra().putBoolean("fail", true);
        APPNucleus.getmDispatcher().dispatchEvent(event);
        if (didViewAttached()) {
            APPNucleus.showToast(errorMessage);
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(ForgotPasswordParams params) {
        this.interactor = new ForgotPasswordInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // The isBusy check stops a second done action from starting another request while one
            // is running.
            if (!isBusy()) {
                getView().showProgressWithoutMessage();
                load(new ForgotPasswordParams(getView().emailView.getValue()));
            }
        } else {
            super.onEvent(event);
        }
    }
}
