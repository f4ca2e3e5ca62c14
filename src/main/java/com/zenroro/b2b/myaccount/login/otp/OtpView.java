/*
 * Shows the OTP entry form and turns the entered code into a sign-in or sign-up request. The
 * fragment first installs a SignUpParam and flags through setSignupParams, then a session id
 * through setSessionID. validateOtp copies the typed code into that SignUpParam and loads a
 * SignInPresenter when either sign-in flag is set, else a SignUpPresenter. Progress is shown
 * locally and mirrored to the host by dispatching "LOAD_EVENT" and "LOAD_COMPLETE". Resend,
 * use-password and error display are routed through the shared dispatcher.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.otp.business.OtpInteractorParams;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.signin.SignInPresenter;
import com.zenroro.b2b.myaccount.login.signin.business.SignInParams;
import com.zenroro.b2b.myaccount.login.signup.SignUpPresenter;
import com.zenroro.b2b.myaccount.login.signup.VerifyUserPresenter;
import com.zenroro.b2b.myaccount.login.signup.business.SignUpParam;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.RegExView;

public class OtpView extends LoginContainerView implements TextWatcher {

    @BindView(R.id.header_secondary)
    TextView header;
    @BindView(R.id.progress_layout)
    View progress;
    @BindView(R.id.txvUsePassword)
    TextView usePassword;
    @BindView(R.id.header)
    TextView title;
    @BindView(R.id.txvResend)
    TextView resend;
    @BindView(R.id.form_holder)
    View otpLayout;
    private RegExView otpInput;
    private SignUpParam params;
    private String sessionID;
    private boolean isSignIn = false;
    private boolean showPasswordCase = false;

    public OtpView() {
        viewState = new LoadingViewState(0b0100);
    }

    @Override
    protected int getLayout() {
        return R.layout.otp_view_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // The done button starts disabled and is enabled by onTextChanged once the input holds at
        // least one character.
        getDoneCTA().setEnabled(false);
        getDoneCTA().setVisibility(View.VISIBLE);
        otpInput = new RegExView(view.findViewById(R.id.form_holder), Patterns.PHONE, "", "", OtpView.this);
        otpInput.getInputLayout().requestFocus();
        otpInput.getInputLayout().getEditText().addTextChangedListener(this);
        // Input is capped at six characters; RegExView is given the phone pattern and empty
        // message strings.
        otpInput.getInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setReturnAction();
        otpInput.getInputLayout().setHint(view.getResources().getString(R.string.enter_otp_hint));
        NowAnalytics.getInstance().logScreenView(NowAnalytics.PHONE_VERIFY_VIA_OTP, null);
        viewInflationComplete = true;
        // The soft keyboard is toggled only if the focus request above succeeded.
        if(otpInput.getInputLayout().hasFocus()){
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    private void setReturnAction() {
        otpInput.getInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A hardware Enter key or the IME done action submits; false is returned so
                // default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    validateOtp();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.done_cta)
    void validateOtp() {
        // "LOAD_EVENT" is dispatched first, so the fragment shows the host's progress before the
        // request starts.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_EVENT", null));
        // The typed code is stored as the pass phrase on the same SignUpParam used for sign-up and
        // by getSignInParams, so setSignupParams must have run first.
        getSignupParams().setPassPhrase(otpInput.getInputLayout().getEditText().getText().toString());
        // Sign-in is chosen if either the param's own flag or the flag given to setSignupParams is
        // true.
        if ((params.isSignIn() || isSignIn))
            new SignInPresenter().load(getSignInParams());
        else
            new SignUpPresenter().load(getSignupParams());
    }

    @Override
    public void showError(String messagId, int errorCode) {
        // Both progress indicators are ended before the message is shown, whatever errorCode is
        // passed.
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        progress.setVisibility(View.GONE);
        otpInput.showError(messagId);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Disabling before each change and re-enabling in onTextChanged leaves the button disabled
        // whenever the text becomes empty.
        getDoneCTA().setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any non-empty input clears the error and hides progress, so typing one digit enables
        // done even though six are allowed.
        if (otpInput.getValue().length() > 0) {
            getDoneCTA().setEnabled(true);
            otpInput.hideError();
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
            super.hideProgress();
        }
    }

    private SignInParams getSignInParams() {
        // OTP sign-in sends the stored phone with a fixed country prefix, plus the session id and
        // pass phrase held in the SignUpParam.
        return new SignInParams("otp", new UserExistsRequest.MobileNumber("+91", getSignupParams().getPhone()), new RegisterRequest.OtpDetails(getSignupParams().getSessionID(), getSignupParams().getPassPhrase()));
    }


    @OnClick(R.id.txvResend)
    void callResendOtp() {
        showProgress();
        OtpInteractorParams params = new OtpInteractorParams();
        // Without a session id the link asks the fragment to generate a fresh OTP via
        // "START_GENERATE". With one, it requests a resend of that session from a new
        // VerifyUserPresenter.
        if (sessionID == null || sessionID.isEmpty()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("START_GENERATE", null));
        } else {
            params.setPhone(getSignupParams().getPhone());
            params.setLoyaltySessionID(sessionID);
            params.setRequestType(OtpInteractorParams.RESEND_LOYALTY_OTP);
            new VerifyUserPresenter().load(params);
        }
    }

    @Override
    protected void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.txvUsePassword)
    void navEvent() {
        AnalyticsUtils.logGAEvent("login", "to_pass", null, null);
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle bundle=new Bundle();
        // The phone comes from the sign-in params built from the SignUpParam and travels as
        // "INPUT" inside the nested "ARGUMENTS" bundle for the email-password screen.
        bundle.putString("INPUT", getSignInParams().getMobileNumber().getMobileNumber());
        event.getmExtra().putInt("TYPE", LoginActivityArgument.EMAIL_PASSWORD);
        event.getmExtra().putBundle("ARGUMENTS", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    void setSignupParams(SignUpParam params, boolean isSignIn, boolean isUnverified, boolean isSocial) {
        this.isSignIn=isSignIn;
        // The use-password link is shown for any sign-in but is never hidden here; only the plain
        // sign-in path below sets showPasswordCase.
        if (params.isSignIn() || isSignIn) {
            usePassword.setVisibility(View.VISIBLE);
        }

        // A sign-in that is neither unverified nor social gets the login OTP title. Otherwise a
        // social client switches to the OTP header, and other cases keep the layout's title.
        if ((params.isSignIn() || isSignIn) && !isUnverified && !isSocial) {
            title.setText(R.string.enter_otp_login);
            showPasswordCase=true;
        } else {
            if (params.getSocialClient() != null) {
                title.setText(R.string.otp_header);
            }
        }
        this.params = params;
    }

    private SignUpParam getSignupParams() {
        return params;
    }

    @Override
    public View getContentView() {
        return otpLayout;
    }

    void setPhoneNum(String phone) {
        // The view must already be created, since the text is resolved from its resources.
        header.setText(getView().getResources().getString(R.string.sent_otp_msg, phone));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Each hide also dispatches "LOAD_COMPLETE", which the fragment handles by hiding the
        // host's progress.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void showPasswordView(boolean showPassword){
        // The link is visible when either the argument or the plain sign-in case asks for it, and
        // gone otherwise.
        usePassword.setVisibility((showPassword || showPasswordCase) ? View.VISIBLE : View.GONE);
    }

    public void setSessionID(String sessionID) {
        // The session id is kept here for the resend branch and copied into the SignUpParam for
        // sign-in and sign-up; params must already be set.
        this.sessionID = sessionID;
        this.params.setSessionID(sessionID);
    }

    public void showOtpError(String message){
        otpInput.showError(message);
    }
}
