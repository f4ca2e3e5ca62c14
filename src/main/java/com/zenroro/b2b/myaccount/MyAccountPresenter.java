/*
 * Starts the account load when loadIfRequired is called, running MyAccountInteractor on the io
 * scheduler. On completion it sends a RESULT CoreEvent with no extra, and retry repeats the last
 * request.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.model.MyAccountVO;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.schedulers.Schedulers;

/**
 * Loads the signed-in account for MyAccountActivity and announces it with RESULT.
 */
public class MyAccountPresenter extends ProcessorPresenter<MyAccountView, MyAccountVO, Object, MyAccountInteractor> {

    /**
     * Loads only for a signed-in user with nothing loaded or loading.
     */
    public void loadIfRequired(Object params) {
        // All three checks must pass: once a result is held or a load is running, repeat calls do
        // nothing.
        if (getResult() == null && !isBusy() && AuthenticationManager.getInstance().isLoggedin()) {
            if (didViewAttached()) {
                // Only the progress indicator needs a view; the load still starts when none is
                // attached.
                getView().showProgress("");
            }
            load(params);
        }
    }

    @Override
    protected void createInteractor(Object params) {
        // A fresh interactor is built for each load from that load's params.
        interactor = new MyAccountInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RESULT", null));
    }

    @Override
    protected void retry() {
        // requestParams holds the params of the previous load, so retry sends the same request
        // again.
        load(requestParams);
    }
}
