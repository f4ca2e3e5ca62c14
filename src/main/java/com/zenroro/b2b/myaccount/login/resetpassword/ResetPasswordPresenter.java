/*
 * Runs ResetPasswordInteractor with the given params on the io scheduler and sends both outcomes
 * through dispatchResult. dispatchResult clears progress if a view is attached and always sends
 * the event. The view is used only for its progress state; listeners decide what to show from the
 * bundle.
 */
package com.zenroro.b2b.myaccount.login.resetpassword;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordView;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordInteractor;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordParams;

import rx.schedulers.Schedulers;

/**
 * Sets the new password of a reset link and reports the outcome as
 * RESET_PASSWORD_REQUEST_COMPLETE_EVENT: RESULT, the TITLE to show and, on success, the account's
 * e-mail under DATA.
 */
public class ResetPasswordPresenter extends ProcessorPresenter<ChangePasswordView,
        ResetPasswordInteractor.ResetPasswordResponse, ResetPasswordParams, ResetPasswordInteractor> {

    @Override
    protected void createInteractor(ResetPasswordParams params) {
        interactor = new ResetPasswordInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // On success the TITLE is a fixed message and DATA holds the e-mail taken from the
        // interactor's response.
        dispatchResult(true, "Your password has been reset. Please login with the new password.", result.getEmail());
    }

    @Override
    protected void onFail(int errorType, String message) {
        // On failure the message passed to onFail becomes the TITLE and DATA is put as null.
        dispatchResult(false, message, null);
    }

    private void dispatchResult(boolean success, String title, String email) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // The same three keys are always written, so listeners can read RESULT first and then take
        // TITLE and DATA.
        Bundle extra = new Bundle();
        extra.putBoolean("RESULT", success);
        extra.putString("TITLE", title);
        extra.putString("DATA", email);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RESET_PASSWORD_REQUEST_COMPLETE_EVENT", extra));
    }

    @Override
    protected void retry() {
        // Sends the same ResetPasswordParams again.
        load(requestParams);
    }
}
