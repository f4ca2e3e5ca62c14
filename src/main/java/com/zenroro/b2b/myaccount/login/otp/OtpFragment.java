/*
 * Drives the OTP step shared by login and sign-up. On bind it shows progress and passes the phone,
 * sign-up fields and sign-in flags from its arguments to OtpView. It then asks a
 * VerifyUserPresenter to generate a loyalty OTP for that phone. While resumed it registers ten
 * dispatcher event types and maps nine of them in its switch to view updates: storing the
 * generated session id, hiding or showing progress in both this view and the hosting
 * LoginActivity, and showing errors under the OTP input. A "START_GENERATE" event reruns
 * generation with the resend flag set.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.signup.VerifyUserPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;

public class OtpFragment extends MVFragment<OtpView> {
    VerifyUserPresenter verifyUserPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter is kept per fragment and reused for the first generation and for every
        // later "START_GENERATE".
        verifyUserPresenter = new VerifyUserPresenter();
    }

    @Override
    public Class<OtpView> getViewClass() {
        return OtpView.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resizing the window for the soft keyboard keeps the OTP form visible while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getArguments() != null) {
            // A missing "IS_PASSWORD" reads as false; the link can still show when OtpView has
            // marked the plain sign-in case.
            getview().showPasswordView(getArguments().getBoolean("IS_PASSWORD"));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RESEND_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().addEventListener("START_GENERATE", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
    }

    @Override
    protected void onBindView() {
        getview().showProgress();
        // setUserParams runs before generation so that the SignUpParam exists when
        // "GENERATE_SUCCESS" later calls setSessionID on it.
        setUserParams();
        generateOtp(false);
    }

    /**
     * The isResend flag is the only difference between the first request (false) and one triggered
     * by "START_GENERATE" (true); getArguments() must be non-null here.
     */
    private void generateOtp(boolean isResend) {
        OtpInteractorParams params = new OtpInteractorParams();
        params.setRequestType(OtpInteractorParams.GENERATE_OTP_LOYALTY);
        params.setIsResend(isResend);
        params.setPhone(getArguments().getString("Phone_Number"));
        verifyUserPresenter.load(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RESEND_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_GENERATE_FAIL", this);
        APPNucleus.getmDispatcher().removeEventListener("START_GENERATE", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);
    }

    @Override
    public void onEvent(Event event) {
        // super.onEvent runs first for every event, before the type switch.
        super.onEvent(event);
        switch (event.getType()) {
            case "START_GENERATE":
                getview().showProgress();
                generateOtp(true);
                break;
            case "GENERATE_SUCCESS":
                CoreEvent e = (CoreEvent) event;
                String sessionId = e.getmExtra().getString("SESSION_ID");
                getview().setSessionID(sessionId);
                // When "resend" is true, callResendOtp runs again; with a non-empty session id
                // just stored, it takes its resend branch instead of dispatching "START_GENERATE"
                // again.
                if (e.getmExtra().getBoolean("resend")) {
                    getview().callResendOtp();
                }
                break;
            case "RESEND_SUCCESS":
            case "LOAD_STATUS_EVENT":
                // Both cases hide progress; only a resend also hides the keyboard, shows the
                // success toast and logs analytics.
                if (event.getType().equals("RESEND_SUCCESS")) {
                    AppUtils.hideKeyboard(getview().getView());
                    APPNucleus.showToast(getString(R.string.otp_success));
                    AnalyticsUtils.logGAEvent("login", "otp_resend", null, null);
                }
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                break;
            case "LOAD_EVENT":
                ((LoginActivity) getActivity()).getview().showProgressWithoutMessage();
                break;
            case "LOAD_COMPLETE":
                ((LoginActivity) getActivity()).getview().hideProgress();
                break;
            case "ERROR_EVENT":
                CoreEvent coreEvent = (CoreEvent) event;
                // OtpView.showError ignores the code and shows the "RESULT_ACTION" string under
                // the input after ending both progress indicators.
                getview().showError(coreEvent.getmExtra().getString("RESULT_ACTION"), 4);
                break;
            case "LOYALTY_GENERATE_FAIL":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                // Failure text comes from the "fail" extra here and from "signup_failed" below; a
                // missing extra reads as null.
                getview().showOtpError(((CoreEvent)event).getmExtra().getString("fail"));
                break;
            case "CREATE_ACCOUNT_FAILED":
                getview().hideProgress();
                ((LoginActivity) getActivity()).getview().hideProgress();
                getview().showOtpError(((CoreEvent)event).getmExtra().getString("signup_failed"));

        }
    }

    @Override
    protected void onUnbindView() {

    }

    private void setUserParams() {
        // Reads every sign-up field from the arguments, where missing strings become null and
        // missing booleans false. The two literal nulls fill constructor slots this screen does
        // not supply.
        String phoneNum = getArguments().getString("Phone_Number");
        getview().setPhoneNum(phoneNum);
        getview().setSignupParams(new SignUpParam(getArguments().getString("email"), getArguments().getString("PASSWORD"),
                phoneNum, getArguments().getString("NAME"), getArguments().getString("Gender"), null, null, getArguments().getString("SOCIAL_CLIENT"), getArguments().getString("SOCIAL_TOKEN"), getArguments().getBoolean("USE_OTP")), getArguments().getBoolean("SIGN_IN"), getArguments().getBoolean("IS_UNVERIFIED"),getArguments().getBoolean("social"));

    }
}
