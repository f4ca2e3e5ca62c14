package com.zenroro.b2b.myaccount.login.signin;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.RegExView;

/**
 * Builds the sign-in form from an email-or-phone field and a password field, whose validation
 * callbacks enable the done button. A keyboard done action on the password field triggers that
 * button, and a forgot-password link dispatches a navigation event. viewInflationComplete, set at
 * the end of createView, keeps onValidInput from validating before both fields exist.
 */
public class SignInView extends LoginContainerView {
    EmailPhoneRegExView emailView;
    RegExView passwordView;
    @BindView(R.id.close_button)
    AppCompatImageView closeButton;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        emailView = new EmailPhoneRegExView(this.view.findViewById(R.id.email_holder),
                Patterns.EMAIL_ADDRESS,
                "Please enter email or phone number.",
                "Please enter email or phone number.", this);
        emailView.getInputLayout().setHint("Email" + " / " + "Phone Number");
        passwordView = new RegExView(this.view.findViewById(R.id.password_holder),
                1,
                "Enter your Password, please.", this);
        // If the done button is disabled, returning true consumes the keyboard action and nothing
        // happens. If it is enabled, the same onCTA as a tap runs, and returning false lets the
        // keyboard handle the action as usual.
        passwordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getDoneCTA().isEnabled()) {
                    onCTA(getDoneCTA());
                } else {
                    return true;
                }
            }
            return false;
        });
        viewInflationComplete = true;
    }

    @Override
    public void onValidInput(String identity) {
        // Validation callbacks can fire while createView is still building the fields. This check
        // waits until both exist, then enables the button only when both validate.
        if (viewInflationComplete)
            toggleDisableEnableState(emailView.validate() && passwordView.validate());
    }

    @OnClick(R.id.forgot_password_cta)
    void onNavigationItemClick(View v) {
        CoreEvent signUpClickEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        // Only the forgot-password control is bound to this handler, so the type is 3 in practice;
        // 2 applies to any other id.
        signUpClickEvent.getmExtra().putInt("TYPE", v.getId() == R.id.forgot_password_cta ? 3 : 2);
        APPNucleus.getmDispatcher().dispatchEvent(signUpClickEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field helper gets its own onDestroyView after the base view is torn down.
        emailView.onDestroyView();
        passwordView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.login_sign_in_fragment_layout;
    }
}
