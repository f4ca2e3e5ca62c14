/*
 * Runs the size chart request through FitGuideInteractor on the io scheduler and reports the
 * outcome only as global dispatcher events: "COMPLETE" on success and "FAIL" on failure, both with
 * no payload. The error type and message reach no listener. retry reloads with the stored request
 * params.
 */
package com.zenroro.b2b.pdp.fitguide;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import rx.schedulers.Schedulers;

/**
 * Loads a size chart with no view of its own and tells the screen by "COMPLETE" or "FAIL".
 */
public class FitGuideCallPressenter extends ProcessorPresenter<Object, FitGuideVOTransform, FitGuideParams, FitGuideInteractor> {

    @Override
    protected void createInteractor(FitGuideParams params) {
        interactor = new FitGuideInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("COMPLETE", null));
    }

    @Override
    protected void onFail(int errorType, String message) {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FAIL", null));
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
