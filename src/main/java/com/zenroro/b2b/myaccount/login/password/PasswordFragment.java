/*
 * Hosts a PasswordView, passes its fragment arguments into it and turns dispatcher events into
 * view updates. Most listeners are added in onResume and removed in onPause. API_COMPLETE follows
 * onBindView and onUnbindView instead. LOAD_EVENT is added in onResume but removed only in
 * onUnbindView, so it stays registered across a pause. Progress shown by the view or by
 * LoginActivity is hidden here when load-status, error or API-complete events arrive.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginActivity;

public class PasswordFragment extends MVFragment<PasswordView> {
    /**
     * Login identifier taken from the arguments; it later decides which sent-message text
     * getEmailSmsMsg picks, and it is null when no arguments were given.
     */
    private String input;



    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is pushed to the view, so its input stays null; with them, a
        // missing USE_OTP shows the OTP link and a missing IS_PASSWORD leaves checkPassword false.
        if (getArguments() != null) {
            input = getArguments().getString("INPUT");
            getview().setInput(input);
            getview().showUseOtp(getArguments().getBoolean("USE_OTP", true));
            getview().setShowPassword(getArguments().getBoolean("IS_PASSWORD", false));
        }
    }


    @Override
    public Class<PasswordView> getViewClass() {
        return PasswordView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window keeps the form above the soft keyboard; the mode applies to the
        // whole activity, not only to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume() {
        super.onResume();

        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_EVENT", this);

    }

    @Override
    public void onEvent(Event event) {
        // Error events share the sign-in branch below, which shows RESULT_ACTION through the
        // view's showError, where the duration 4 is unused; only errors also hide the activity's
        // progress.
        boolean isError = event.getType().equals("ERROR_EVENT");
        if (event.getType().equals("GENERATE_SUCCESS")) {
            getview().setSessionID(((CoreEvent) event).getmExtra().getString("SESSION_ID"));
            // The session id is stored first because navEvent copies it into the navigation
            // arguments only when it is non-empty.
            getview().navEvent(9, ((CoreEvent) event).getmExtra().getBoolean("IS_PASSWORD"),((CoreEvent) event).getmExtra().getString("Phone_Number"),((CoreEvent) event).getmExtra().getBoolean("IS_UNVERIFIED"));
        } else if (event.getType().equals("SIGN_IN_EVENT") || isError) {
            if (isError) {
                ((LoginActivity) getActivity()).getview().hideProgress();
            }
            getview().showError(((CoreEvent) event).getmExtra().getString("RESULT_ACTION"),  4);
        } else if (event.getType().equals("LOAD_STATUS_EVENT")) {
            getview().hideProgress();
            ((LoginActivity) getActivity()).getview().hideProgress();
        }
        else if (event.getType().equals("API_COMPLETE")) {
            getview().hideProgress();
            ((LoginActivity)getActivity()).getview().hideProgress();
            // hasExtra is checked first, so an event without extras counts as a success and opens
            // the sent-message dialog.
            boolean isFail = event.hasExtra() && ((CoreEvent) event).getmExtra().getBoolean("fail");
            if (isFail) {
                APPNucleus.showToast("Sorry! something went wrong. Please try again.");
            } else {
                new AlertDialog.Builder(getContext()).setTitle(getString(R.string.hey))
                        .setMessage(getEmailSmsMsg(input))

                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(getString(R.string.ok), (dialog1, which) -> {})
                        .show();
            }
        }
        else if(event.getType().equals("LOAD_EVENT")) {
            ((LoginActivity) getActivity()).getview().showProgressWithoutMessage();
        }
    }

    private String getEmailSmsMsg(String input) {
        // An input that passes the phone check picks the SMS text; anything else picks the email
        // text.
        return getString(EmailPhoneRegExView.isValidPhone(input) ? R.string.sms_sent : R.string.email_sent);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("API_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_EVENT", this);
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("API_COMPLETE", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ERROR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);

    }


}
