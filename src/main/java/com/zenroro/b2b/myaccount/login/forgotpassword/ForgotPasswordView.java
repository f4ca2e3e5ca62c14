/*
 * Builds the forgot-password form as a single email-or-phone input inside the login container,
 * checked by EmailPhoneRegExView against the email pattern. The done button is enabled only while
 * validation passes. The keyboard's done action calls the same CTA handler when the button is
 * enabled, and otherwise shows the input error.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginContainerView;

public class ForgotPasswordView extends LoginContainerView {

    EmailPhoneRegExView emailView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        emailView = new EmailPhoneRegExView(view.findViewById(R.id.form_holder), Patterns.EMAIL_ADDRESS, "Please enter email or phone number.", "Please enter email or phone number.", this);
        emailView.getInputLayout().setHint("Email / Phone Number");
        emailView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // When the CTA is disabled, returning true consumes the action, so the keyboard
                // stays up while the error is shown.
                if (getDoneCTA().isEnabled()) {
                    onCTA(getDoneCTA());
                    return false;
                } else {
                    emailView.showError();
                    return true;
                }
            }
            return false;
        });
        viewInflationComplete = true;
    }

    @Override
    public void onValidInput(String value) {
        emailView.hideError();
        // The CTA state is toggled only after createView has set this flag at its end.
        if (viewInflationComplete) {
            toggleDisableEnableState(emailView.validate());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.login_forgot_password_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emailView.onDestroyView();
    }

    public void setInput(String input) {
        // Null or empty input leaves the field untouched, so a missing "Phone_Number" argument
        // does not clear it.
        if (input != null && !input.isEmpty()) {
            emailView.getInput().setText(input);
        }
    }
}
