package com.zenroro.b2b.myaccount.login.signin;

import android.os.Bundle;
import android.util.Patterns;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.utils.CommonUtil;
import com.moe.pushlibrary.MoEHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.signin.business.SignInParams;
import com.zenroro.b2b.myaccount.login.signin.business.SignInteractor;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginPresenter;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Runs sign-in. On a done event it builds password-type SignInParams from the view's identifier
 * and password fields, with a +91 country code, and hands them to the processor; the interactor
 * runs on the I/O scheduler. When the request completes, it hides progress, sets the push helper's
 * unique id to a Base64-encoded phone number when one is known, logs success to the analytics
 * helpers and dispatches a sign-in status event. On failure it logs a failed-login event, then
 * either dispatches an error status or starts the OTP flow. The done listener is added in onResume
 * and removed in onPause.
 */
public class SignInPresenter extends ProcessorPresenter<SignInView, Boolean, SignInParams, SignInteractor> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onComplete() {
        // The view may already be detached when the result arrives, so progress is hidden only
        // while one is attached.
        if (didViewAttached())
            getView().hideProgress();

        String EncodePhoneNumber = null;
        // A mobile number takes precedence. A username is used only if it passes the phone check,
        // so an email username leaves the value null and no unique id is set.
        if (requestParams.getMobileNumber() != null) {
            EncodePhoneNumber = requestParams.getMobileNumber().getMobileNumber();
        } else if (requestParams.getUsername() != null) {
            if (AppUtils.isPhoneNumberValid(requestParams.getUsername())) {
                EncodePhoneNumber = requestParams.getUsername();
            }
        }

        if (EncodePhoneNumber != null) {
            String EncodePhoneNumberBase64 = Utils.getBase64EncodedValue(EncodePhoneNumber);

            MoEHelper mMoEHelper = MoEHelper.getInstance(CommonUtil.getAppContext());
            mMoEHelper.setUniqueId(EncodePhoneNumberBase64);
        }

        Map<String, Object> eventValues = new HashMap<>();
        String logintype = "email";
        eventValues.put("login_type", logintype);
        AppsFlyerManager.logEvent(eventValues, "login_successful");

        // The email overrides a mobile number, and the username is used only when there is no
        // email. With only a mobile number set, the label source stays that number.
        String lableOrPhoneNumber = "";
        if (requestParams.getMobileNumber() != null) {
            lableOrPhoneNumber = requestParams.getMobileNumber().getMobileNumber();
        }

        if (requestParams.getEmail() != null) {
            lableOrPhoneNumber = requestParams.getEmail();
        } else if (requestParams.getUsername() != null) {
            lableOrPhoneNumber = requestParams.getUsername();
        }

        // Analytics gets the identifier's kind, not the identifier; an empty one is sent as null.
        String label = (lableOrPhoneNumber == null || lableOrPhoneNumber.isEmpty()) ? null : (Patterns.EMAIL_ADDRESS.matcher(lableOrPhoneNumber).matches() ? "Email" : "Phone");
        AnalyticsUtils.logGAEvent("login", "success", label, null);


        String regType;
        // Anything that does not match the email pattern, including an empty string, is reported
        // as Phone.
        if (Patterns.EMAIL_ADDRESS.matcher(lableOrPhoneNumber).matches()) {
            regType = "Email";
        } else {
            regType = "Phone";
        }

        SocialLoginPresenter.registrationFbEvent(regType);

        // getResult is the processor's Boolean result. Because the message is empty, the status
        // goes out as SIGN_IN_EVENT even when the result is false.
        dispatchLoginStatusEvent(getResult(), "");
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // A failed-login event is logged only for a non-empty username, tagged email or phone
        // number by the username's format.
        if (requestParams != null && requestParams.getUsername() != null && !requestParams.getUsername().isEmpty()) {
            logMoengageEvent(EmailPhoneRegExView.isValidEmail(requestParams.getUsername()));
        }
        // Codes 4 and 3 only report the failure. Code 6 passes the error message on to the OTP
        // flow. Any other code reports the failure and then also runs the base failure handling.
        if (errorCode == 4 ||
                errorCode == 3)
            dispatchLoginStatusEvent(false, errorMessage);
        else if (errorCode == 6) {
            navigateToOtp(errorMessage);
        } else {
            dispatchLoginStatusEvent(false, errorMessage);
            super.onFail(errorCode, errorMessage);
        }
    }

    @Override
    protected void retry() {
        //ignore
        return;
    }

    @Override
    protected void hideProgressView() {
        getView().hideProgress();
    }

    private void logMoengageEvent(boolean isEmail) {
        String logintype = isEmail ? "email" : "Phone_Number";
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("login_type", logintype);
        AppsFlyerManager.logEvent(eventValues, "login_failed");
    }

    private void navigateToOtp(String errorMessage) {
        // The error message is the first OTP parameter. The remaining arguments are fixed flags
        // and nulls.
        GenerateOtpRequestParams generateOtpRequestParams = new GenerateOtpRequestParams(errorMessage, false, true, null, null, null, null, false, true, true,null,null);
        AppUtils.startOtpFlow(generateOtpRequestParams);
    }

    @Override
    protected void createInteractor(SignInParams signInParams) {
        interactor = new SignInteractor(signInParams, Schedulers.io(), getSubscriber());
    }

    private void dispatchLoginStatusEvent(boolean result, String errorMessage) {
        // ERROR_EVENT is used only for a false result with a non-empty message; every other
        // combination becomes SIGN_IN_EVENT. Both carry the result under DATA and the message
        // under RESULT_ACTION.
        String eventType = errorMessage != null && !errorMessage.isEmpty() && !result ? "ERROR_EVENT" : "SIGN_IN_EVENT";

        CoreEvent coreEvent = new CoreEvent(eventType, new Bundle());
        coreEvent.getmExtra().putBoolean("DATA", result);
        coreEvent.getmExtra().putString("RESULT_ACTION", errorMessage);

        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void bindView(SignInView view) {
        super.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // While a request is in flight, further done events are dropped. The login type sent
            // is the lowercase form of PASSWORD.
            if (!isBusy()) {
                load(new SignInParams("PASSWORD".toLowerCase(), getView().emailView.getValue(), getView().passwordView.getValue(), "+91"));
            }
        } else {
            super.onEvent(event);
        }
    }
}
