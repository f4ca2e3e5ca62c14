/*
 * Shows the login screen, with an email-or-phone field, a done button, social sign-in buttons and
 * terms and privacy links. It makes no direct presenter calls: each user action becomes a
 * CoreEvent sent through the APPNucleus dispatcher. DONE_EVENT carries the typed input and its
 * type, SOCIAL_SIGN_IN_CLICK carries whether Google was chosen, and there are separate close,
 * terms and privacy events. The done button follows the validation result reported through
 * onValidInput. startAccountCreate and startPasswordFlow emit NAVIGATION_EVENT with the current
 * input and the stored useOtp flag.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.RegExView;

public class SocialLoginView extends LoginContainerView implements RegExView.ValidCallBack {

    /**
     * Bundle key for SOCIAL_SIGN_IN_CLICK that tells which of the two social buttons was pressed.
     */
    static final String IS_GOOGLE = "IS_GOOGLE";
    static final String SOCIAL_SIGN_IN_CLICK = "SOCIAL_SIGN_IN_CLICK";
    static final String TNC_CLICKED_EVENT = "TNC_CLICKED_EVENT";
    static final String PRIVACY_CLICKED_EVENT = "PRIVACY_CLICKED_EVENT";
    @BindView(R.id.progress_layout)
    View progress;
    @BindView(R.id.form_holder)
    View content;
    @BindView(R.id.txvTnc)
    TextView tncTextView;
    @BindView(R.id.txvPrivacy)
    TextView privacy;

    private EmailPhoneRegExView emailView;
    @BindView(R.id.login_button)
    RelativeLayout loginButton;
    @BindView(R.id.sign_in_button)
    RelativeLayout googleLogin;
    @BindView(R.id.or_layout)
    RelativeLayout orLayout;
    @BindView(R.id.done_cta)
    ImageView btnDone;

    /**
     * Set only by startPasswordFlow and read by every navEvent, so startAccountCreate sends
     * whatever value was stored last (false until then).
     */
    private boolean useOtp = false;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup viewGroup) {
        super.createView(inflater, viewGroup);
        // The button stays disabled until a validation callback enables it.
        btnDone.setEnabled(false);
        btnDone.setVisibility(View.VISIBLE);
        setUpTncView();
        setUpPhoneEmailView();
        // Set only after emailView exists. Callbacks that arrive earlier still hide the error but
        // leave the done button unchanged.
        viewInflationComplete = true;
        NowAnalytics.getInstance().logScreenView(NowAnalytics.NEW_LOGIN, null);
    }

    private void setUpTncView() {
        tncTextView.setOnClickListener(v -> onTncClick());
        privacy.setOnClickListener(v -> onPPClick());
    }

    private void setUpPhoneEmailView() {
        emailView = new EmailPhoneRegExView(view.findViewById(R.id.form_holder), Patterns.EMAIL_ADDRESS,
                "", "", this);
        emailView.getInputLayout().setHint(view.getResources().getString(R.string.enter_phone_email));
        // On the IME done action, an enabled button runs onCTA and returns false, which leaves the
        // action unconsumed. A disabled button shows the field error and consumes the action.
        emailView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (btnDone.isEnabled()) {
                    onCTA(btnDone);
                    return false;
                } else {
                    emailView.showError();
                    return true;
                }
            }
            return false;
        });
    }

    private void onPPClick() {
        CoreEvent event = new CoreEvent(PRIVACY_CLICKED_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void onTncClick() {
        CoreEvent event = new CoreEvent(TNC_CLICKED_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected void onCTA(View v) {
        Bundle bundle = new Bundle();
        String input = emailView.getInput().getText().toString();
        // The presenter compares this type against "email" without regard to case.
        String type = emailView.getTextType().toString();
        bundle.putString("INPUT", input);
        bundle.putString("TYPE", type);
        // Progress stays visible until hideProgress is called.
        showProgress();
        AnalyticsUtils.logGAEvent("login", "attempt", type, null);
        CoreEvent event = new CoreEvent("DONE_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.close_button)
    void OnCloseClick(View v) {
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick({R.id.sign_in_button, R.id.login_button})
    void onGoogleSigninClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_GOOGLE, view.getId() == R.id.sign_in_button);
        CoreEvent event = new CoreEvent(SOCIAL_SIGN_IN_CLICK, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public void onValidInput(String text) {
        emailView.hideError();
        if (viewInflationComplete) {
            toggleDisableEnableState(emailView.validate());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.login_social_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emailView.onDestroyView();
    }

    @Override
    protected void setRetryViewMargin() {

    }



    /**
     * Navigation type 2 without the password flag.
     */
    public void startAccountCreate() {
        navEvent(2, false);
    }

    public void startPasswordFlow(boolean useOtp, boolean setPasswordFlow) {
        this.useOtp = useOtp;
        navEvent(16, setPasswordFlow);
    }

    @Override
    public View getContentView() {
        return content;
    }

    /**
     * The arguments bundle holds USE_OTP, IS_PASSWORD and the current field value under INPUT.
     */
    private void navEvent(int navType, boolean isPassword) {
        CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        event.getmExtra().putInt("TYPE", navType);
        Bundle bundle = new Bundle();
        bundle.putBoolean("USE_OTP", useOtp);
        bundle.putBoolean("IS_PASSWORD", isPassword);
        bundle.putString("INPUT", emailView.getValue());
        event.getmExtra().putBundle("ARGUMENTS", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    void toggleKeyboard() {
        AppUtils.hideKeyboard(view);
    }

    String getPrivacyURL() {
        return FooterTransform.privacyURL;
    }

    String getPrivacyTitle() {
        return getView().getResources().getString(R.string.privacy_policy);
    }

    String getTncURL() {
        return FooterTransform.tAndCURL;
    }

    String getTncTitle() {
        return getView().getResources().getString(R.string.tandc);
    }

    @Override
    protected void restoreViewState() {
        super.restoreViewState();
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        // Besides hiding the overlay, this replaces viewState with a LoadingViewState(3).
        viewState = new LoadingViewState(3);
    }

    @Override
    protected void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Removes both social buttons and the separator between them.
     */
    void hideSocialLogin() {
        loginButton.setVisibility(View.GONE);
        googleLogin.setVisibility(View.GONE);
        orLayout.setVisibility(View.GONE);
    }
}
