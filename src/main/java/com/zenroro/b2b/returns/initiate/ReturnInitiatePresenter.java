/*
 * Drives ReturnInitiateInteractor with the dialog's bundle and shows progress when the work
 * starts. On completion it writes the placed message into the view: the cancel text, or the return
 * text with the return id. It then dispatches RETURN_INITIATED. The bundle is kept in
 * requestParams, which both the message choice and retry read.
 */
package com.zenroro.b2b.returns.initiate;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.business.ReturnInitiateInteractor;

import rx.schedulers.Schedulers;

/**
 * Places the cancel or return and shows its outcome; RETURN_INITIATED tells the dialog it is
 * placed. The retry button places it again.
 */
public class ReturnInitiatePresenter extends ProcessorPresenter<ReturnInitiateView, String, Bundle, ReturnInitiateInteractor> {

    static final String RETURN_INITIATED = "RETURN_INITIATED";

    @Override
    protected void createInteractor(Bundle arguments) {
        interactor = new ReturnInitiateInteractor(arguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        if (didViewAttached()) {
            // Guarded because a load can start with no view attached.
            getView().showProgress("");
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            // The result is null for a cancel, so the flow kind is read back from the request's
            // ReturnsVO instead.
            boolean isCancel = ((ReturnsVO) requestParams.getParcelable("ARGUMENTS")).isCancel();
            // For a return, the result (the return id) fills the placeholder of
            // orders_return_placed.
            getView().message.setText(isCancel
                    ? getView().getView().getContext().getString(R.string.orders_cancel_placed)
                    : getView().getView().getContext().getString(R.string.orders_return_placed, getResult()));
        }
        // Sent whether or not a view is attached, so the dialog sets its result even when no
        // message could be shown.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(RETURN_INITIATED, null));
    }

    @Override
    protected void retry() {
        // Reuses the stored bundle, so a retry places exactly the same cancel or return.
        load(requestParams);
    }
}
