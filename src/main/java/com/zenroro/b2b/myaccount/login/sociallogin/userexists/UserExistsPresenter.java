/*
 * Decides where login goes after checking whether a user exists for an entered email or phone
 * number. createInteractor starts the lookup on the IO scheduler. onComplete matches the response
 * flags against the request fields to raise a signup, OTP or password step, and onFail shows the
 * error as a toast. Both outcomes dispatch the shared load status event. A nested
 * VerifyUserPresenter gets the same view and every lifecycle call.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.signup.VerifyUserPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;

import rx.schedulers.Schedulers;

public class UserExistsPresenter extends ProcessorPresenter<SocialLoginView, UserExistsResponse, UserExistsRequest, UserExistsInteractor> {

    private VerifyUserPresenter verifyUserPresenter = new VerifyUserPresenter();

    /**
     * One event instance is reused for every dispatch, and its extras bundle is written again each
     * time.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());


    @Override
    protected void createInteractor(UserExistsRequest request) {
        interactor = new UserExistsInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        APPNucleus.showToast(errorMessage);
        dispatchLoadStatusEvent();
    }


    @Override
    public void bindView(SocialLoginView view) {
        super.bindView(view);
        verifyUserPresenter.bindView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        verifyUserPresenter.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        verifyUserPresenter.onDestroy();
    }

    @Override
    public void unBindView() {
        super.unBindView();
        verifyUserPresenter.unBindView();
    }

    @Override
    protected void retry() {

    }

    private void dispatchLoadStatusEvent() {
        loadStatusEvent.getmExtra().putInt("TYPE", 6);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        verifyUserPresenter.onPause();

    }

    @Override
    protected void onComplete() {
        dispatchLoadStatusEvent();
        // A user counts as fresh only when a response exists and it reports neither an email nor a
        // mobile number. A null result skips every branch, so only the load status event is sent.
        boolean isFresh = result != null && !result.isEmailIdPresent() && !result.isMobileNumberPresent();
        if (isFresh) {
            //call Signup
            launchEvent("signup_clicked", false);
        } else if (result != null && result.isMobileNumberPresent() && requestParams.getEmailId().isEmpty()) {
            // This phone branch needs the response to report a mobile number and the request email
            // to be empty. In that case, an isOtpMainView value of "otp", in any letter case,
            // opens the OTP flow instead of raising the password event.
            AnalyticsUtils.logGAEvent("login", "user_found", "phone", null);
            if (AppFirebaseManager.getInstance().isOtpMainView().equalsIgnoreCase("otp")) {
                navigateToOtp();
            } else {
                launchEvent("PASSWORD", true);
            }
        } else if (result != null && result.isEmailIdPresent() && requestParams.getMobileObject() == null) {
            // Reached when the response reports an email and the request carries no mobile object.
            // A response with both flags set, sent for a request holding both an email and a
            // mobile object, matches no branch.
            AnalyticsUtils.logGAEvent("login", "user_found", "email", null);
            launchEvent("PASSWORD", false);
        }
    }

    private void navigateToOtp() {
        AppUtils.startOtpFlow(new GenerateOtpRequestParams(requestParams.getMobileObject().getMobileNumber(), true, false,null,null, null, null, false,true,true,null,null));
    }


    private void launchEvent(String event, boolean otp) {
        CoreEvent e = new CoreEvent(event, new Bundle());
        e.getmExtra().putBoolean("USE_OTP", otp);
        // IS_PASSWORD is true for every event except "PASSWORD", so the two password events carry
        // false and the signup event carries true.
        e.getmExtra().putBoolean("IS_PASSWORD", !event.equals("PASSWORD"));
        if (requestParams.getMobileObject() != null) {
            e.getmExtra().putString("Phone_Number", requestParams.getMobileObject().getMobileNumber());
        }
        APPNucleus.getmDispatcher().dispatchEvent(e);
    }
}
