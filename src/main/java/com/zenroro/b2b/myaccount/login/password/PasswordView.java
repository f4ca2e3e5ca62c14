/*
 * Password step of the login flow. createView wraps the password field in a RegExView that reports
 * back through onValidInput, which enables the done button only after inflation has finished and
 * the value validates. Submitting dispatches LOAD_EVENT and starts a SignInPresenter. The OTP and
 * forgot-password links start their own flows after showing progress. The hosting fragment feeds
 * in the input, session id and flags through the setters, and hides progress or shows errors as
 * results arrive.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.myaccount.login.forgotpassword.ForgotPasswordPresenter;
import com.zenroro.b2b.myaccount.login.forgotpassword.business.ForgotPasswordParams;
import com.zenroro.b2b.myaccount.login.signin.SignInPresenter;
import com.zenroro.b2b.myaccount.login.signin.business.SignInParams;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.RegExView;

public class PasswordView extends LoginContainerView {

    @BindView(R.id.progress_layout)
    View progress;
    @BindView(R.id.form_holder)
    View passwordLayout;
    private RegExView passwordView;
    /**
     * Set from the fragment's IS_PASSWORD argument and OR-ed into the IS_PASSWORD navigation flag.
     */
    private boolean checkPassword;
    @BindView(R.id.txvUseOtp)
    TextView txvUseOtp;
    private String input;
    private String sessionID;

    @Override
    protected int getLayout() {
        return R.layout.enter_password_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        Resources resources = view.getResources();

        // The RegExView receives the holder view, the value 8 with its eight_chars message, the
        // empty-field message, this view as listener, and the field label.
        passwordView = new RegExView(view.findViewById(R.id.password_holder), 8,
                resources.getString(R.string.eight_chars),
                resources.getString(R.string.enter_password_please),
                this,
                resources.getString(R.string.password));

        passwordView.getInputLayout().requestFocus();

        // The button starts disabled; only onValidInput can enable it, once the password
        // validates.
        getDoneCTA().setEnabled(false);

        // "Done" on the keyboard submits when the input is valid, otherwise shows the error
        passwordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning false after submitting lets the editor's default Done handling run;
                // returning true on invalid input consumes the action, so the keyboard stays up
                // with the error shown.
                if (getDoneCTA().isEnabled()) {
                    loginUser();
                    return false;
                } else {
                    passwordView.showError();
                    return true;
                }
            } else {
                return false;
            }
        });

        // Set after setup, so onValidInput calls made earlier skip the enable toggle and the
        // button stays disabled.
        viewInflationComplete =true;
        // The keyboard is opened only if the earlier requestFocus actually gave the field focus.
        if(passwordView.getInputLayout().hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    @OnClick(R.id.txvUseOtp)
    void startOtpFlow() {
        AnalyticsUtils.logGAEvent("login", "to_otp",null, null);
        // The fragment hides this progress when a load-status, error or API-complete event
        // arrives.
        progress.setVisibility(View.VISIBLE);
        navigateToOtp();
    }

    private void navigateToOtp() {
        // Only the stored input varies here; the positional flags are fixed, and their meaning
        // lies with GenerateOtpRequestParams.
        AppUtils.startOtpFlow(new GenerateOtpRequestParams(input,true, false, null, null, null, null, false, true, true, null, null));
    }

    @OnClick(R.id.done_cta)
    void loginUser() {
        // LOAD_EVENT makes the fragment show the activity's progress before the request starts;
        // both the done button and the keyboard Done action reach this method.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_EVENT", null));
        // The login type is sent as "password", and the country code is fixed at "+91".
        new SignInPresenter().load(new SignInParams("PASSWORD".toLowerCase(), input, passwordView.getValue(), "+91"));
    }

    @Override
    public void showError(String message,int duration) {
        // hideProgress already dispatches LOAD_COMPLETE, so each error sends that event twice; the
        // duration argument is not used here.
        hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
        passwordView.showError(message);
    }

    @Override
    public void onValidInput(String s) {
        super.onValidInput(s);
        passwordView.hideError();
        if(viewInflationComplete) {
            toggleDisableEnableState(passwordView.validate());
        }

    }

    @Override
    public View getContentView() {
        return passwordLayout;
    }

    @OnClick(R.id.txvForgotPassword)
    void onForgotPassword() {
        showProgress();
        new ForgotPasswordPresenter().load(new ForgotPasswordParams(input));

    }

    @Override
    protected void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * IS_PASSWORD is true if either the event or the fragment argument says so. SIGN_IN is always
     * set, as the OTP screen signs in from here; SESSION_ID is added only for a non-empty id.
     */
    void navEvent(int type, boolean isPassword, String phoneNumber,boolean isUnverified) {
        CoreEvent mEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle args = new Bundle();
        args.putString("Phone_Number", phoneNumber);
        args.putBoolean("IS_PASSWORD", isPassword || checkPassword);
        args.putBoolean("IS_UNVERIFIED", isUnverified);
        args.putBoolean("SIGN_IN", true);
        if(sessionID !=null && !sessionID.isEmpty()) {
            args.putString("SESSION_ID", sessionID);
        }
        mEvent.getmExtra().putBundle("ARGUMENTS", args);
        mEvent.getmExtra().putInt("TYPE", type);
        APPNucleus.getmDispatcher().dispatchEvent(mEvent);

    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    protected void setInput(String input) {
        // Serves as the identifier for the sign-in, OTP and forgot-password requests, and stays
        // null if the fragment had no arguments.
        this.input = input;
    }

    void showUseOtp(boolean show) {
        txvUseOtp.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setShowPassword(boolean checkPassword) {
        this.checkPassword = checkPassword;
    }
}
