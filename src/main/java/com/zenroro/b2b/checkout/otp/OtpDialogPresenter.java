/*
 * Presenter of the OTP dialog. Each load creates a fresh interactor on the io scheduler. Progress
 * shows while a request runs and is hidden when it ends. A success clears the first-request flag
 * and dispatches a success status event. A loyalty generate or validate failure becomes a named
 * CoreEvent; every other failure becomes a failed status event. Retry chooses between a loyalty
 * resend and a new wallet OTP by the wallet name.
 */
package com.zenroro.b2b.checkout.otp;

import android.os.Bundle;

import com.zenroro.b2b.checkout.otp.business.OtpInteractor;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.service.MyAccountManager;

import rx.schedulers.Schedulers;

/**
 * Sends the OTP dialog's requests and reports each outcome as an OtpStatusEvent. A loyalty OTP
 * that cannot be sent or is wrong is reported with its own event, carrying the message under
 * "LOYALTY".
 */
public class OtpDialogPresenter extends ProcessorPresenter<OtpDialogView, OtpResult, OtpInteractorParams, OtpInteractor> {

    /**
     * Only the exact value "LOYALTY" selects the loyalty resend; null or any other name selects a
     * wallet OTP.
     */
    private String walletName;
    private boolean firstRequest = true;

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     * True until a request has succeeded.
     */
    public boolean isFirstRequest() {
        return firstRequest;
    }

    @Override
    protected void createInteractor(OtpInteractorParams params) {
        // A new interactor for every load, so each request has its own params and subscriber.
        interactor = new OtpInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        if (didViewAttached()) {
            getView().showProgress("");
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // Cleared only on success; failures leave it true.
        firstRequest = false;
        APPNucleus.getmDispatcher().dispatchEvent(new OtpStatusEvent(true, getResult()));
    }

    @Override
    protected void onFail(int errorCode, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // requestParams holds the last loaded params, so the failure is routed by the request that
        // failed.
        int requestType = requestParams.getRequestType();
        // Only loyalty generate and validate failures take this route. A failed loyalty resend
        // falls through to the status event.
        if (requestType == OtpInteractorParams.GENERATE_OTP_LOYALTY || requestType == OtpInteractorParams.VALIDATE_LOYALTY_OTP) {
            Bundle bundle = new Bundle();
            bundle.putString("LOYALTY", message);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(requestType == OtpInteractorParams.GENERATE_OTP_LOYALTY
                    ? "LOYALTY_GENERATE_FAIL" : "INVALID_LOYALTY_OTP_MSG", bundle));
        } else {
            // getResult may still hold the previous success, which then travels with the failure.
            OtpStatusEvent event = new OtpStatusEvent(false, getResult());
            event.setMessage(message);
            event.setErrorType(errorType);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    /**
     * Resend: a new loyalty OTP for the same session, or a new wallet OTP.
     */
    @Override
    protected void retry() {
        OtpInteractorParams params = new OtpInteractorParams();
        params.setPhone(MyAccountManager.getInstance().getPhoneNumber());
        if ("LOYALTY".equals(walletName)) {
            params.setRequestType(OtpInteractorParams.RESEND_LOYALTY_OTP);
            // Reuses the session of the last result; it is null if no loyalty request has
            // succeeded yet.
            params.setLoyaltySessionID(getResult() != null ? getResult().getLoyaltySessionID() : null);
        } else {
            params.setRequestType(OtpInteractorParams.GENERATE_OTP);
            params.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
        }
        load(params);
    }
}
