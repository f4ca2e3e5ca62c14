/*
 * Sends a PasswordReset through ChangePasswordInteractor on the io scheduler; the Boolean result
 * itself is never read. Success shows a toast and dispatches CLOSE_EVENT even with no view
 * attached. A failure is shown only if the view is still attached.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.myaccount.login.changepassword.business.ChangePasswordInteractor;

import rx.schedulers.Schedulers;

/**
 * Changes the signed-in user's password. Success closes the screen; a failure shows the server's
 * detail under the new password.
 */
public class ChangePasswordPresenter extends ProcessorPresenter<ChangePasswordView, Boolean, PasswordReset, ChangePasswordInteractor> {

    @Override
    protected void createInteractor(PasswordReset passwordReset) {
        interactor = new ChangePasswordInteractor(passwordReset, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        APPNucleus.showToast("Your password has been changed.");
        // MyInformationFragment and MyPaymentMethodFragment also dismiss on CLOSE_EVENT, so either
        // one that is resumed at that moment closes as well.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
            // The failure message goes under the password field, not into a toast.
            getView().getPasswordView().showError(message);
        }
    }

    @Override
    protected void retry() {
        // Sends the same PasswordReset again.
        load(requestParams);
    }
}
