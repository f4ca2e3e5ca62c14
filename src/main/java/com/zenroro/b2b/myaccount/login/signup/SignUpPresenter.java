/*
 * Drives account creation. A DONE_EVENT from the dispatcher reads the view's fields into a
 * SignUpParam and starts a SignUpInteractor on the IO scheduler, unless one is already running.
 * When the request completes, a true result status posts SIGN_IN_EVENT plus analytics, and a false
 * one posts CREATE_ACCOUNT_FAILED with no extras. A type 3 failure starts an OTP flow from the
 * stored request params. Types 6 and 1 post CREATE_ACCOUNT_FAILED with the message for
 * SignUpFragment to show. The DONE_EVENT listener is active only between onResume and onPause.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.utils.CommonUtil;
import com.moe.pushlibrary.MoEHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpInteractor;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class SignUpPresenter extends ProcessorPresenter<SignUpView, SignUpInteractor.Result, SignUpParam, SignUpInteractor> {

    /**
     * The same event name that SignUpFragment listens for.
     */
    public static final String CREATE_ACCOUNT_FAILED = "CREATE_ACCOUNT_FAILED";

    @Override
    protected void onComplete() {
        // The view may have detached by the time the request ends, but the status event is
        // dispatched either way.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        dispatchLoginStatusEvent();
    }

    @Override
    protected void onFail(int type, String message) {

        // With a null message no branch runs, so this method neither hides progress nor dispatches
        // anything.
        if (message != null) {
            if (type == 3) {

                startOtpFlow();

            } else if (type == 6 || type == 1) {
                CoreEvent errorEvent = new CoreEvent(CREATE_ACCOUNT_FAILED, new Bundle());
                errorEvent.getmExtra().putString("signup_failed", message);
                // HIDE_LOGIN is true for type 1, so that dialog shows only OK; type 6 also offers
                // Login.
                errorEvent.getmExtra().putBoolean("HIDE_LOGIN", type == 1);
                APPNucleus.getmDispatcher().dispatchEvent(errorEvent);

            } else {
                // Other failure types only hide progress; the message isn't shown.
                getView().hideProgress();
            }
        }

    }

    private void startOtpFlow() {

        // Builds the OTP generation request from the sign-up inputs; a gender still on the
        // "Select" placeholder is sent as null.
        GenerateOtpRequestParams params = new GenerateOtpRequestParams(
                requestParams.getPhone(),
                false,
                true,
                requestParams.getEmail(),
                requestParams.getPassword(),
                requestParams.getName(),
                requestParams.getGender() != null && !requestParams.getGender().equalsIgnoreCase("Select") ? requestParams.getGender() : null,
                false,
                false,
                false,
                null,
                null
        );

        AppUtils.startOtpFlow(params);
    }

    @Override
    protected void retry() {
    }

    @Override
    protected void createInteractor(SignUpParam params) {
        interactor = new SignUpInteractor(params, Schedulers.io(), getSubscriber());
    }

    private void dispatchLoginStatusEvent() {
        // The result's status decides success here; onFail handles failures that arrive as errors.
        if (getResult().isStatus()) {
            CoreEvent successEvent = new CoreEvent("SIGN_IN_EVENT", new Bundle());
            successEvent.getmExtra().putBoolean("DATA", true);
            successEvent.getmExtra().putString("RESULT_ACTION", "");
            APPNucleus.getmDispatcher().dispatchEvent(successEvent);
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("signup_type", "Email");
            AppsFlyerManager.trackEvents("af_complete_registration", eventValue);
            AppsFlyerManager.logEvent(eventValue, "Signup_Success");

            // The push library's unique id is the Base64-encoded phone, set only when a phone was
            // entered.
            if ((requestParams.getPhone()) != null)
                MoEHelper.getInstance(CommonUtil.getAppContext()).setUniqueId(Utils.getBase64EncodedValue(requestParams.getPhone()));
        } else
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(CREATE_ACCOUNT_FAILED, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String,Object> eventValues= new HashMap<>();
        eventValues.put("signup_type","email");
        // signup_clicked is logged on every resume, not on a tap.
        AppsFlyerManager.logEvent(eventValues, "signup_clicked");
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // Extra DONE_EVENTs that arrive while a request is running are ignored.
            if (!isBusy()) {
                // Values are read directly from the view's validators. The trailing arguments are
                // fixed values that this form never varies.
                SignUpParam params = new SignUpParam(getView().emailView.getValue(),
                        getView().passwordView.getValue(),
                        getView().phoneView.getValue(),
                        getView().nameView.getValue(),
                        getView().getGender(),
                        null, null, "", "", false);
                load(params);
            }
        } else {
            super.onEvent(event);
        }
    }

}
