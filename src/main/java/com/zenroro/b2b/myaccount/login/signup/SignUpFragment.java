/*
 * Hosts the sign-up screen, pairing SignUpView with SignUpPresenter through the
 * MViewstatePFragment base. It also reacts to events from the global dispatcher, and only between
 * onResume and onPause. An account-creation failure hides progress and may show an error dialog
 * that can lead to login. GENERATE_SUCCESS, which VerifyUserPresenter posts after an OTP is
 * generated, keeps the session id and navigates to OTP verification. Load and sign-in events only
 * hide the progress layer, and any other event goes to the base class.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.app.AlertDialog;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

import java.util.HashMap;
import java.util.Map;

public class SignUpFragment extends MViewstatePFragment<LoadingViewState, SignUpView, SignUpPresenter> {

    /**
     * Loyalty session id taken from the last GENERATE_SUCCESS event.
     */
    private String sessionID;

    @Override
    public Class<SignUpView> getViewClass() {
        return SignUpView.class;
    }

    @Override
    public Class<SignUpPresenter> getPresenterClass() {
        return SignUpPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The screen opens with progress hidden. An "INPUT" argument, when present, prefills the
        // email or the phone field, whichever pattern it matches.
        getview().hideProgress();
        if (getArguments() != null)
            getview().setPhoneEmail(getArguments().getString("INPUT"));
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_SIGNUP,null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals mirror the five registrations in onResume, so a paused fragment stops
        // reacting to these events.
        APPNucleus.getmDispatcher().removeEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);


    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CREATE_ACCOUNT_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIGN_IN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_registration_method","Email");
        eventValue.put("af_registration_method","Google");
        eventValue.put("af_registration_method","Facebook");
        AppsFlyerManager.trackEvents("af_complete_registration",eventValue);

    }

    @Override
    public void onEvent(Event event) {
        // SignUpPresenter sends this event in two forms. One has extras holding the server message
        // and HIDE_LOGIN. The other has null extras, sent when the result status is false. In the
        // null case, progress hides and the failure is logged, but no dialog appears.
        if (event.getType().equals("CREATE_ACCOUNT_FAILED")) {
            getview().hideProgress();
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("signup_type", "email");
            AppsFlyerManager.logEvent(eventValues, "signup_failed");
            CoreEvent errorEvent = (CoreEvent) event;
            if (errorEvent.getmExtra() != null)
                showErrorDialog(errorEvent.getmExtra().getString("signup_failed"), errorEvent.getmExtra().getBoolean("HIDE_LOGIN"));
        } else if (event.getType().equals("GENERATE_SUCCESS")) {
            CoreEvent successEvent = (CoreEvent) event;
            if (successEvent.getmExtra() != null) {
                // The session id is kept. The OTP screen opens with the sign-up values the OTP
                // flow sent along.
                sessionID = successEvent.getmExtra().getString("SESSION_ID");
                CoreEvent otpEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
                // The incoming extras are nested under ARGUMENTS, so the OTP screen receives
                // SESSION_ID and, when set, the resend flag.
                otpEvent.getmExtra().putInt("TYPE", LoginActivityArgument.VERIFY_USER_VIA_OTP);
                otpEvent.getmExtra().putBundle("ARGUMENTS", successEvent.getmExtra());
                APPNucleus.getmDispatcher().dispatchEvent(otpEvent);
            }
        } else if (event.getType().equals("LOAD_STATUS_EVENT")
                || event.getType().equals("SIGN_IN_EVENT")
                || event.getType().equals("LOAD_COMPLETE")) {
            // These events carry nothing this screen needs; they only end the progress display.
            getview().hideProgress();
        } else {
            super.onEvent(event);
        }
    }

    /**
     * When hide is true, the Login button is left out and only OK remains. SignUpPresenter sets
     * hide for failure type 1 and clears it for type 6.
     */
    private void showErrorDialog(String message, boolean hide) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Oops!");
        if (!hide)
            builder.setPositiveButton("Login", (dialog, which) -> dispatchNavigationEvent("login_type"));
        builder.setNegativeButton("OK", null);
        builder.setMessage(message);
        builder.show();
    }

    private void dispatchNavigationEvent(String action) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());

        // Only "login_type" is dispatched; any other action builds the event and drops it.
        if ((action.equalsIgnoreCase("login_type"))) {
            // Navigates to the social login screen with DATA set to true.
            event.getmExtra().putInt("TYPE", LoginActivityArgument.SOCIAL_LOGIN);
            event.getmExtra().putBoolean("DATA", true);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
