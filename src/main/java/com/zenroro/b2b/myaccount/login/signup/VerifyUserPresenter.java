/*
 * Runs OTP requests through OtpInteractor on the IO scheduler and turns each outcome into
 * dispatcher events. Every completion or failure first posts LOAD_STATUS_EVENT with TYPE 6, which
 * makes SignUpFragment hide progress. A loyalty OTP generation then posts GENERATE_SUCCESS and a
 * resend posts RESEND_SUCCESS, both carrying the session id. A type 3 failure posts
 * LOYALTY_GENERATE_FAIL with the message, and a null message shows a generic toast.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.os.Bundle;

import com.zenroro.b2b.checkout.otp.business.OtpInteractor;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.checkout.otp.business.OtpResult;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.LoginContainerView;

import rx.schedulers.Schedulers;

public class VerifyUserPresenter extends ProcessorPresenter<LoginContainerView, OtpResult, OtpInteractorParams,
        OtpInteractor> {

    /**
     * One event instance, and so one bundle, is reused for every dispatch.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void createInteractor(OtpInteractorParams params) {
        interactor = new OtpInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int type, String message) {
        dispatchLoadStatusEvent();
        if (message != null) {
            // Failures of other types that carry a message only post the load status.
            if (type == 3) {
                CoreEvent otpRequestedEvent = new CoreEvent("LOYALTY_GENERATE_FAIL", new Bundle());
                otpRequestedEvent.getmExtra().putString("fail", message);
                APPNucleus.getmDispatcher().dispatchEvent(otpRequestedEvent);
            }
        } else
            APPNucleus.showToast("Sorry! something went wrong. Please try again.");
    }

    @Override
    protected void retry() {
    }

    private void dispatchLoadStatusEvent() {
        loadStatusEvent.getmExtra().putInt("TYPE", 6);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void onComplete() {
        dispatchLoadStatusEvent();
        // Other request types post only the load status.
        if (requestParams.getRequestType() == OtpInteractorParams.GENERATE_OTP_LOYALTY) {
            dispatchOnSuccess("GENERATE_SUCCESS");
        } else if (requestParams.getRequestType() == OtpInteractorParams.RESEND_LOYALTY_OTP) {
            dispatchOnSuccess("RESEND_SUCCESS");
        }

    }

    private void dispatchOnSuccess(String action) {
        CoreEvent event = new CoreEvent(action, new Bundle());
        event.getmExtra().putString("SESSION_ID", getResult().getLoyaltySessionID());
        // The resend flag is added only when the request params mark a resend.
        if (requestParams.isResend()) {
            event.getmExtra().putBoolean("resend", true);
        }
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

}
