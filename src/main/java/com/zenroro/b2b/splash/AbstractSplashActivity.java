/*
 * Runs the splash screen. On create it updates the security provider and initialises Maps, then
 * either hands a launch intent carrying "deeplink_data" straight to DeepLinkActivity or logs an
 * app-open event. Each resume runs fetchHome. It stops at a minimum-version check, asks for fresh
 * home and delight data, and sets the homePage and delight flags from cached preferences or from
 * HOME_DATA_EVENT and DELIGHT_DATA_EVENT results on the shared dispatcher. checkFlagAndStartHome
 * is the single gate. Once mediaPlayerFinished is true and both flags are set, it latches
 * homeStarted and starts the home path through the dynamic-link check. Failures go through
 * noInternet and internetConnected, which show the retry view or a no-network dialog.
 */
package com.zenroro.b2b.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.FCMTokenLogger;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.welcome.WalkThroughActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

public abstract class AbstractSplashActivity<V extends AbstractSplashView> extends MVActivity<V> {

    /**
     * Request and result codes for AppUpdateActivity; onActivityResult closes the splash for every
     * result returned under APP_UPDATE_CODE.
     */
    public static final int APP_UPDATE_CODE = 100, APP_UPDATE_RESULT_SKIP = 200, APP_UPDATE_ACCEPT = 300;
    /**
     * Request code passed to the Play Services error dialog.
     */
    public static final int GOOGLE_PLAY_REQUEST = 74;

    /**
     * Keeps repeated fetchHome calls from resume, retry or reconnect from opening the update
     * screen more than once.
     */
    boolean updateActivityStarted = false;
    /**
     * Latch checked by every branch of checkFlagAndStartHome and by noInternet, so navigation
     * happens at most once per instance.
     */
    protected boolean homeStarted = false;
    /**
     * homePage and delight must both be true before home opens; noInternetFlag remembers a failure
     * so a later checkFlagAndStartHome can show it, and successful data events clear it.
     */
    private boolean
            homePage,
            delight,
            noInternetFlag = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any network call made by this activity.
        initialiseTLSService();
        MapsInitializer.initialize(getApplicationContext());
        // A deep-link launch skips data loading entirely; all launch extras are forwarded and the
        // splash closes.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("deeplink_data") != null) {
            startDeeplinkActivity();
            finish();
        } else if (AilNetworkManager.getInstance().isNetworkActive()) {
            // Device id is null when NOTIFICATION_DEVICE_ID was never stored.
            NowAnalytics.getInstance().logEvent(NowAnalytics.ANALYTICS_EVENT_APP_OPEN, AilNetworkManager.getInstance().getNetworkType(), null,
                    APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        }
    }

    @Override
    protected void onBindView() {}

    /**
     * Shows the Play Services resolution dialog only for errors the user can resolve; otherwise
     * nothing is shown.
     */
    private void popUpdateGPlayDialog(){
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int i = instance.isGooglePlayServicesAvailable(this);
        if (i != ConnectionResult.SUCCESS) {
            if(instance.isUserResolvableError(i)){
                instance.getErrorDialog(this,i,GOOGLE_PLAY_REQUEST).show();
            }
        }
    }

    private void initialiseTLSService(){
        try {
            ProviderInstaller.installIfNeeded(APPNucleus.getAppContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            // The Play Services dialog is offered only on API 19 and lower; a repairable exception
            // is only logged.
            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT)
                popUpdateGPlayDialog();
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses report whether splash playback is done; navigation, the progress bar and error
     * display all wait until this returns true.
     */
    protected abstract boolean mediaPlayerFinished();


    @Override
    protected void onStart() {
        super.onStart();

        FirebaseInstanceId.getInstance().getToken();
        // checkAppMinVersion reads getMinVersion from this same manager.
        AppFirebaseManager.getInstance().getConfig();
        AppLogger.debug("Splash", "InstanceID token: " + FirebaseInstanceId.getInstance().getToken());

        // Data-event listeners exist only between onStart and onStop; results that arrive while
        // stopped are missed, and the next fetchHome falls back to the cached preferences.
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HOME_DATA_EVENT", this);
    }

    private void fetchHome() {
        // When an update is required, nothing else runs; the update screen's result then closes
        // the splash.
        if (!checkAppMinVersion()) {
            return;
        }
        // Progress appears only if media has finished, and the retry view is hidden while loading.
        showProgress(true);
        getview().hide();

        if (AilNetworkManager.getInstance().isNetworkActive()) {
            // Deep-link launches go straight to checkFlagAndStartHome, whose first branch does not
            // wait for the data flags.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("deeplink_data") != null) {
                checkFlagAndStartHome();
                return;
            }

            // Refreshes are requested only for flags still false; their outcomes arrive as
            // HOME_DATA_EVENT and DELIGHT_DATA_EVENT.
            if (!homePage) {
                AppUtils.updateHomeCache();
            }
            if (!delight) {
                AppUtils.updateDelightCache();
            }
            getview().hide();

            cleanOldPreference();

            // Cached data lets a repeat launch proceed without waiting. For example, with both
            // keys present, homePage and delight both become true, the delight interactor starts,
            // and home opens.
            String homePageData = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW", null);
            String delightData = APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null);
            // Setting homePage from cache does not navigate by itself; only the delight branch
            // calls checkFlagAndStartHome, otherwise the flow waits for an event.
            if (!homePage && homePageData != null) {
                homePage = true;
            }
            if (!delight && delightData != null) {
                delight = true;
                APPNucleus.startDelightInteractor();
                checkFlagAndStartHome();
            }
        } else {
            noInternet();
        }
    }

    /**
     * Clears the old key without the _NEW suffix by writing null into it.
     */
    private void cleanOldPreference() {

        String oldPreferance = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE", null);
        if(oldPreferance != null) {
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE", null);
        }
    }

    /**
     * The flag is set first so a later checkFlagAndStartHome comes back here after media finishes.
     * With the network up, this is a data failure and gets a generic retry message unless home
     * already started; offline, it becomes the no-network dialog.
     */
    private void noInternet() {
        noInternetFlag = true;
        if (mediaPlayerFinished()) {
            if (AilNetworkManager.getInstance().isNetworkActive()) {
                if (!homeStarted) {
                    getview().setErrorMessage("Sorry! something went wrong. Please try again.");
                    getview().show();
                    showProgress(false);
                }
            } else {
                internetConnected(false);
            }
        }
    }

    /**
     * Synchronized so event callbacks and lifecycle calls on this instance cannot both pass the
     * homeStarted check. The inherited isNetworkActive is checked first, then the branches are
     * tried in order: deep link, home, pending failure.
     */
    protected synchronized void checkFlagAndStartHome() {
        if (!isNetworkActive) {
            internetConnected(isNetworkActive);
        }
        if(mediaPlayerFinished() && !homeStarted && getIntent().getExtras() != null && getIntent().getExtras().getString("deeplink_data") != null){
            homeStarted = true;
            startDeeplinkActivity();
        }else if (delight && homePage && mediaPlayerFinished() && !homeStarted) {
            homeStarted = true;
            startHomeActivity();
        } else if (mediaPlayerFinished() && noInternetFlag && !homeStarted) {
            noInternet();
        }
    }

    /**
     * Forwards every launch extra so DeepLinkActivity receives deeplink_data; logged-in users also
     * get token and account refreshes.
     */
    protected void startDeeplinkActivity() {
        Intent intent = new Intent(this, DeepLinkActivity.class);
        if(getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        AppLogger.info("Splash", "starting deeplink");
        startActivity(intent);
        if(AuthenticationManager.getInstance().isLoggedin()){
            AuthenticationManager.getInstance().refreshToken(null); //refresh token
            MyAccountManager.getInstance().refreshMyAccount();
        }
        finish();
    }

    /**
     * Home navigation goes through the inherited dynamic-link check; the overrides below handle a
     * loaded link (redirection dialog) and a failed load (pushHomeActivity).
     */
    private void startHomeActivity() {
        checkAndWaitForDynamicLink();
    }

    @Override
    protected void onDynamicLink(String url) {
        // Ignores a link that arrives after the splash has started finishing.
        if (isFinishing()) {
            return;
        }
        super.onDynamicLink(url);

        // Unlike pushHomeActivity, this path does not finish the splash itself.
        AppFactory.getInstance().startRedirectionDialog(
                new UrlRedirectionArguments(url.toString(), "", true, false), this);

        FCMTokenLogger.getInstance().sendRegistrationToServer();
        // Restores the stored bag count, or -1 when none was saved.
        MyAccountManager.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
        if(AuthenticationManager.getInstance().isLoggedin()){
            AuthenticationManager.getInstance().refreshToken(null); //refresh token
            MyAccountManager.getInstance().refreshMyAccount();
        }
    }

    @Override
    protected void onFailedToLoadDynamicLink() {
        super.onFailedToLoadDynamicLink();
        pushHomeActivity();
    }

    private void pushHomeActivity(){
        FCMTokenLogger.getInstance().sendRegistrationToServer();

        // DO_NOT_SHOW_WELCOME defaults to false, which sends the user to WalkThroughActivity; only
        // when it is true does the user go straight to BaseBrandActivity.
        Intent intent = new Intent(this, APPNucleus.getAppPreferences().getBoolean("DO_NOT_SHOW_WELCOME", false)
                ? BaseBrandActivity.class : WalkThroughActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams(true));
        startActivity(intent);
        MyAccountManager.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
        if(AuthenticationManager.getInstance().isLoggedin()){
            AuthenticationManager.getInstance().refreshToken(null); //refresh token
            MyAccountManager.getInstance().refreshMyAccount();
        }
        finish();
    }

    private void startUpdateActivity(){

        // The result comes back to onActivityResult under APP_UPDATE_CODE.
        startActivityForResult(new Intent(getApplicationContext(), AppUpdateActivity.class), APP_UPDATE_CODE);
    }

    @Override
    protected void onStop() {
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HOME_DATA_EVENT", this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume repeats the version check and the data fetch, so returning from another
        // screen picks up where loading stopped.
        fetchHome();
        // The retry listener lives only while in the foreground; AbstractSplashView's retry button
        // dispatches this event.
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Data events update the flags even while paused; navigation and error display are then
        // deferred to fetchHome on the next resume.
        switch (event.getType()) {
            case "RETRY_BUTTON_CLICK": {
                fetchHome();
                break;
            }
            case "HOME_DATA_EVENT": {
                CoreEvent coreEvent = (CoreEvent) event;
                Bundle bundle = coreEvent.getmExtra();
                // A missing RESULT extra counts as a failure.
                if (bundle.getBoolean("RESULT", false)) {
                    noInternetFlag = false;
                    homePage = true;
                    if(!isPaused()) {
                        checkFlagAndStartHome();
                    }
                } else {
                    if(!isPaused()) {
                        noInternet();
                    }
                }
                break;
            }
            case "DELIGHT_DATA_EVENT": {
                CoreEvent coreEvent = (CoreEvent) event;
                Bundle bundle = coreEvent.getmExtra();
                if (bundle.getBoolean("RESULT", false)) {
                    noInternetFlag = false;
                    delight = true;
                    // The delight interactor is not started once home navigation has begun.
                    if (!homeStarted) {
                        APPNucleus.startDelightInteractor();
                    }
                    if(!isPaused()) {
                        checkFlagAndStartHome();
                    }
                    break;
                } else {
                    if(!isPaused()) {
                        noInternet();
                    }
                }
            }
        }
    }


    @Override
    public void onConnectionChange(boolean isNetworkActive) {
        // Stores the state that checkFlagAndStartHome reads; reconnecting restarts the fetch.
        this.isNetworkActive = isNetworkActive;
        if (isNetworkActive) {
            fetchHome();
        } else {
            if (mediaPlayerFinished()) {
                showNoNetworkDialog();
                showProgress(false);
            }
        }
    }

    /**
     * Same as onConnectionChange, but when offline it also hides the retry view so only the dialog
     * shows; it tolerates a null view.
     */
    public void internetConnected(boolean isNetworkActive) {
        this.isNetworkActive = isNetworkActive;
        if (isNetworkActive) {
            fetchHome();
        } else {
            if (mediaPlayerFinished()) {
                showNoNetworkDialog();
                showProgress(false);
            }
            if (getview() != null)
                getview().hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skip, accept and any other result all close the splash.
        if(requestCode == APP_UPDATE_CODE ){
            if(resultCode == APP_UPDATE_RESULT_SKIP)
                finish();
            else if(resultCode == APP_UPDATE_ACCEPT)
                finish();
            else finish();
        }
    }

    /**
     * Does nothing without a view; showing waits for media to finish, while hiding always applies.
     */
    protected void showProgress(boolean show) {
        if (getview() == null)
            return;
        if (show) {
            if (mediaPlayerFinished()) {
                getview().splashProgress.setVisibility(View.VISIBLE);
            }
        } else {
            getview().splashProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Check whether app version is latest compared to the server version
     * @return boolean
     */
    private boolean checkAppMinVersion() {
        // An update is required when the server minimum exceeds the fixed value 258. For example,
        // a minimum of 259 blocks the flow and 258 lets it pass; the FCM token is logged while
        // blocked.
        if (258L < AppFirebaseManager.getInstance().getMinVersion()) {

            if(!updateActivityStarted) {
                startUpdateActivity();
            }
            // Set after the check, so only the first blocked call opens the update screen.
            updateActivityStarted = true;

            FCMTokenLogger.getInstance().logTokenIfPresent(this);
            return false;
        }
        return true;
    }
}
