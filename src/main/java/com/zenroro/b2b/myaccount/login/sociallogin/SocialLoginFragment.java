/*
 * Login screen that runs Google and Facebook sign-in, sends the provider token to the backend
 * through SocialLoginPresenter, and reacts to app events from the APPNucleus dispatcher. The
 * Google client is built in onCreate. The Facebook callback and the dispatcher listeners are set
 * up in onBindView, and the listeners are removed in onUnbindView. The Facebook callback and the
 * Google client are released in onDestroyView. Tokens from both providers end in blackBoltLogin,
 * which shows progress and calls presenter.load. The other events open legal pages, start
 * password, sign-up or OTP flows, or show error dialogs.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialLoginFragment extends MViewstatePFragment<LoadingViewState,
        SocialLoginView, SocialLoginPresenter> {

    /**
     * Request code that marks the Google sign-in result in onActivityResult; it must not clash
     * with any other request code that reaches this fragment.
     */
    private static final int RC_SIGN_IN = 111;
    //Sign in with google
    GoogleApiClient mGoogleApiClient;
    /**
     * Kept as a field and handed to enableAutoManage, which reports Google connection failures to
     * it.
     */
    GoogleApiClient.OnConnectionFailedListener
            connectionFailedListener;

    // Facebook sign in
    CallbackManager callbackManager;

    @Override
    public Class<SocialLoginView> getViewClass() {
        return SocialLoginView.class;
    }

    @Override
    public Class<SocialLoginPresenter> getPresenterClass() {
        return SocialLoginPresenter.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because enableAutoManage ties the client to the host activity, so
        // getActivity and getContext must already be available.
        setUpGoogleSignIn();
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout;
        // onBindView sets it again on every bind.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getview().hideProgress();
        // Every event name added here has a matching removeEventListener call in onUnbindView; a
        // new event needs both calls plus a case in onEvent.
        APPNucleus.getmDispatcher().addEventListener("SOCIAL_SIGN_IN_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SOCIAL_LOGIN", this);
        APPNucleus.getmDispatcher().addEventListener("SOCIAL_FETCH_FAILED", this);
        APPNucleus.getmDispatcher().addEventListener("PRIVACY_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("TNC_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().addEventListener("PASSWORD", this);
        APPNucleus.getmDispatcher().addEventListener("signup_clicked", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        // Runs on every bind, so each bind creates a fresh CallbackManager, and onDestroyView
        // unregisters it.
        setUpFacebookLogin();
        // Social login stays visible only when the remote value is exactly 1; any other value,
        // including 0, hides it. The value is compared as a long.
        if(AppFirebaseManager.getInstance().getSocialLoginStatus()!=1L){
            getview().hideSocialLogin();
        }
        NowAnalytics.getInstance()
                .logScreenView(NowAnalytics.NEW_LOGIN,
                        null);
    }
    @Override
    public void onDestroyView() {
        // The Facebook callback is unregistered and the Google client is detached from the
        // activity and disconnected before the view is torn down.
        LoginManager.getInstance().unregisterCallback(callbackManager);
        mGoogleApiClient.stopAutoManage(getActivity());
        mGoogleApiClient.disconnect();
        super.onDestroyView();
    }
    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        APPNucleus.getmDispatcher().removeEventListener("SOCIAL_SIGN_IN_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SOCIAL_LOGIN", this);
        APPNucleus.getmDispatcher().removeEventListener("SOCIAL_FETCH_FAILED", this);
        APPNucleus.getmDispatcher().removeEventListener("PRIVACY_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("TNC_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("PASSWORD", this);
        APPNucleus.getmDispatcher().removeEventListener("signup_clicked", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
    }

    private void setUpFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // Logs out any cached Facebook session, so the next login always asks the provider again
        // instead of reusing an old token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token string goes to the backend with type "facebook".
                blackBoltLogin(loginResult.getAccessToken().getToken(), "facebook");
            }

            @Override
            public void onCancel() {

            }

            // Errors show a toast only while the fragment is attached and has a context, because
            // this callback can arrive after it is detached.
            @Override
            public void onError(FacebookException error) {
                if (isAdded() && getContext() != null) {
                    AppUtils.showToast(getContext().getResources()
                            .getString(R.string.error_facebook_unavailable));
                }
            }
        });
    }

    private void setUpGoogleSignIn() {
        // requestEmail is needed because handleSignInResult builds an Account from the signed-in
        // account's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                // A CANCELED result is ignored; any other error code shows the "Google
                // unavailable" toast, but only while the fragment is attached.
                if (connectionResult.getErrorCode() != ConnectionResult.CANCELED) {
                    if (isAdded() && getContext() != null) {
                        AppUtils.showToast(getContext().getResources()
                                .getString(R.string.error_google_unavailable));
                    }
                }
            }
        };
        //Build a GoogleApiClient with access to the Google Sign-In API
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(),connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addScope(new Scope("profile"))
                .build();
        // Signs out of Google only if the client already reports a connection at this point.
        if(mGoogleApiClient.isConnected()) {
            signOutGoogle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook CallbackManager first, which handles Facebook's own
        // request code. Only RC_SIGN_IN is parsed as a Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Starts the Facebook login with public_profile and email read permissions. The outcome comes
     * back through onActivityResult, then the CallbackManager, then onSuccess or onError.
     */
    private void login() {
        if(isAdded()) {
            logMoEvent();
            LoginManager.getInstance().logInWithReadPermissions(this,
                    Arrays.asList("public_profile", "email"));

            AnalyticsUtils.logGAEvent("login", "fb", null, null);
        }
    }

    /**
     * Logs an AppsFlyer login_clicked event with login_type social_login; both provider buttons
     * use it.
     */
    private void logMoEvent() {
        Map<String, Object> launchNow = new HashMap<>();
        launchNow.put("login_type", "social_login");
        AppsFlyerManager.logEvent(launchNow, "login_clicked");
    }

    private void signIn() {
        // Unlike login(), this logs the event before the isAdded check, so it is logged even when
        // the fragment is detached.
        logMoEvent();
        if(isAdded()) {
            // The sign-in screen returns its result to onActivityResult under RC_SIGN_IN.
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
            AnalyticsUtils.logGAEvent("login", "google", null, null);
        }
    }

    private void handleSignInResult(final GoogleSignInResult result) {
        AppLogger.debug(getClass().getSimpleName(), "handleSignInResult:" + result.isSuccess());
        // A failed Google sign-in is only written to the debug log; the user sees no message.
        if (result.isSuccess()) {
            final GoogleSignInAccount signInAccount = result.getSignInAccount();
            // GoogleAuthUtil.getToken blocks on the network, so it runs on the io scheduler. Its
            // result is observed on the main thread because blackBoltLogin touches views; a token
            // that comes after the screen closed, or a failed fetch, is dropped like a failed result.
            rx.Observable<String> ob = rx.Observable.
                    fromCallable(() -> GoogleAuthUtil.getToken(
                            getContext(),
                            new Account(
                                    signInAccount.getEmail(), GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE),
                            "oauth2:profile"));
            ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (getview() != null) {
                            blackBoltLogin(s, "google");
                        }
                    }, e -> AppLogger.debug(getClass().getSimpleName(), "getToken failed: " + e));

        }
    }

    /**
     * The type string is sent both as given and in upper case, so "google" becomes ("google",
     * "GOOGLE"). The progress indicator shown here is hidden by later events such as PASSWORD or
     * LOAD_STATUS_EVENT.
     */
    private void blackBoltLogin(String token, String type) {
        getview().showProgressWithoutMessage();
        presenter.load(new SocialLoginParam(new SocialLoginRequest(token,type, type.toUpperCase())));
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SOCIAL_SIGN_IN_CLICK":
                // getBoolean returns false for a missing key, so an event without IS_GOOGLE starts
                // the Facebook login.
                if (((CoreEvent) event).getmExtra().getBoolean("IS_GOOGLE")) {
                    signIn();
                } else {
                    login();
                }
                break;
            case "SOCIAL_LOGIN":
                // The event is cast to LogOutEvent. Social type 10 logs out of Facebook, and any
                // other value signs out of Google.
                if (((LogOutEvent) event).getSocialType() == 10) {
                    LoginManager.getInstance().logOut();
                } else {
                    signOutGoogle();
                }
                break;
            case "SOCIAL_FETCH_FAILED":
                // The DATA string from the event becomes the message of a "Sorry!" dialog.
                showErrorDialog(((CoreEvent) event)
                        .getmExtra().getString("DATA"));
                break;
            case "PRIVACY_CLICKED_EVENT":
                // The privacy URL and title come from the view and open in a redirection dialog
                // that is added to the back stack.
                AppFactory.getInstance().startRedirectionDialogWithBackStack(new UrlRedirectionArguments(
                        getview().getPrivacyURL(),
                        getview().getPrivacyTitle()), getFragmentManager().beginTransaction());
                break;
            case "TNC_CLICKED_EVENT":
                AppFactory.getInstance().startRedirectionDialogWithBackStack(new UrlRedirectionArguments(
                        getview().getTncURL(),
                        getview().getTncTitle()), getFragmentManager().beginTransaction());
                break;
            case "GENERATE_SUCCESS":
                // The event's IS_PASSWORD flag is passed as isSignIn and its social flag as
                // isSocialType.
                navigateToOtpPassword(((CoreEvent) event).getmExtra().getString("SESSION_ID"),
                        ((CoreEvent) event).getmExtra().getString("Phone_Number"),
                        ((CoreEvent) event).getmExtra().getBoolean("IS_PASSWORD"),
                        ((CoreEvent) event).getmExtra().getBoolean("social"));
                break;
            case "PASSWORD":
                getview().hideProgress();
                boolean useOTP = ((CoreEvent) event)
                        .getmExtra().getBoolean("USE_OTP");
                boolean isPasswordShown = ((CoreEvent) event)
                        .getmExtra().getBoolean("IS_PASSWORD");
                Map<String, Object> launchNow = new HashMap<>();

                // The analytics login_type is "email" when USE_OTP is true and "Phone_Number" when
                // it is false.
                launchNow.put("login_type", (useOTP ? "email" : "Phone_Number"));
                AppsFlyerManager.logEvent(launchNow, "login_clicked");

                getview().startPasswordFlow(useOTP, isPasswordShown);
                break;
            case "signup_clicked":
                getview().hideProgress();
                getview().startAccountCreate();
                break;
            case "LOAD_STATUS_EVENT":
                // Toggles the keyboard and clears the progress indicator started by blackBoltLogin
                // or another flow.
                getview().toggleKeyboard();
                getview().hideProgress();
                break;
        }
    }

    /**
     * Dispatches a NAVIGATION_EVENT of type VERIFY_USER_VIA_OTP that is not a root screen. Its
     * ARGUMENTS bundle always sets USE_OTP to true and carries the session ID, the phone number,
     * IS_PASSWORD (from isSignIn) and the social flag.
     */
    private void navigateToOtpPassword(String sessionID, String phoneNumber,
                                       boolean isSignIn, boolean isSocialType) {
        CoreEvent delegate = new CoreEvent("NAVIGATION_EVENT", new Bundle());
        Bundle args = new Bundle();
        args.putString("SESSION_ID", sessionID);
        args.putBoolean("USE_OTP", true);
        args.putString("Phone_Number", phoneNumber);
        args.putBoolean("IS_PASSWORD", isSignIn);
        args.putBoolean("social", isSocialType);
        delegate.getmExtra().putBoolean("IS_ROOT", false);
        delegate.getmExtra().putInt("TYPE", LoginActivityArgument.VERIFY_USER_VIA_OTP);
        delegate.getmExtra().putBundle("ARGUMENTS", args);
        APPNucleus.getmDispatcher().dispatchEvent(delegate);
    }


    /**
     * A positive button with a null listener just dismisses the dialog. Needs a non-null context,
     * so it must run while the fragment is attached.
     */
    private void showErrorDialog(String error) {
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(getContext()).setMessage(error)
                        .setTitle("Sorry!").setPositiveButton(R.string.ok, null);
        dialog.show();
    }

    /**
     * The sign-out result is ignored; the call only clears the Google session held by the client.
     */
    private void signOutGoogle(){
        // Log out from Google
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }
}
