/*
 * Entry screen that picks a destination and opens it. It can first send the user to a
 * forced-update screen. Otherwise it takes the URL from a view intent, notification extras or a
 * dynamic link. Redirection waits until both home data and delight data are ready, taken either
 * from cached preferences or from HOME_DATA_EVENT and DELIGHT_DATA_EVENT. It then resolves the URL
 * to a page through UrlRedirectionManager and finishes itself. The flags below carry this state
 * between callbacks, and homeStarted stops any further launch once a screen has been opened.
 */
package com.zenroro.b2b.deeplink;

import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.notification.Action;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.FCMTokenLogger;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkActivity extends MVActivity<DeeplinkView> implements EventListener {
    private static final int APP_UPDATE_CODE = 100;
    /**
     * True once home data is known to be available, from the cache or from a successful event.
     */
    boolean homePage = false;
    boolean delight = false;
    /**
     * Set when a next screen has been launched; redirectUrl ignores every call after that.
     */
    boolean homeStarted = false;
    /**
     * The last URL given to redirectUrl, reused when a data event arrives later.
     */
    String url;
    /**
     * Set only by a successful event; together with delightUpdated it lets fetchHome skip
     * refreshing a cache that was just filled.
     */
    boolean homeUpdated = false;
    boolean delightUpdated = false;
    /**
     * Guards against starting a second URL resolution while one is still pending.
     */
    boolean isRedirecting = false;

    /**
     * Selects the launch path that stacks the home screen beneath the target.
     */
    public boolean isNotification = false;

    @Override
    protected void onBindView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirection starts straight away; the app-open event is logged only when the network is
        // active.
        startRedirection();
        if (AilNetworkManager.getInstance().isNetworkActive()) {
            NowAnalytics.getInstance().logEvent(NowAnalytics.ANALYTICS_EVENT_APP_OPEN, AilNetworkManager.getInstance().getNetworkType(), null, APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null));
        }
    }


    @Override
    public Class<DeeplinkView> getViewClass() {
        return DeeplinkView.class;
    }

    /**
     * A successful data event marks that data ready and retries redirectUrl with the stored url. A
     * failed one shows the retry view only if that data was not already cached and no screen has
     * been started.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String eventString = event.getType();

        switch (eventString) {
            case "HOME_DATA_EVENT":
                CoreEvent homeEvent = (CoreEvent) event;
                if (homeEvent.getmExtra().getBoolean("RESULT", false)) {
                    homePage = true;
                    homeUpdated = true;
                    redirectUrl(url);
                } else {
                    if (!homePage && !homeStarted) {
                        showError("Sorry! not able to connect to our servers. Please try after a bit.");
                        showProgress(false);
                    }
                }
                break;
            case "DELIGHT_DATA_EVENT":
                CoreEvent delightEvent = (CoreEvent) event;
                if (delightEvent.getmExtra().getBoolean("RESULT", false)) {
                    delight = true;
                    delightUpdated = true;
                    // The delight interactor is started here only when no screen has been launched
                    // yet.
                    if (!homeStarted)
                        APPNucleus.startDelightInteractor();
                    redirectUrl(url);
                } else {
                    if (!delight && !homeStarted) {
                        showError("Sorry! not able to connect to our servers. Please try after a bit.");
                        showProgress(false);
                    }
                }
                break;
            // The retry button restarts the whole decision from the update check onward.
            case "RETRY_BUTTON_CLICK":
                showProgress(true);
                startRedirection();
                getview().retryView.hide();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The retry listener is held only while the activity is resumed, and the data listeners
        // only while it is started.
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void showNoNetworkDialog() {
        super.showNoNetworkDialog();
        // Hides the spinner so it does not stay on screen behind the dialog.
        showProgress(false);
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        // Only restarts when the view still exists, since showProgress and retryView use it.
        if (getview() != null) {
            showProgress(true);
            getview().retryView.hide();
            startRedirection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseInstanceId.getInstance().getToken();
        AppFirebaseManager.getInstance().getConfig();
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HOME_DATA_EVENT", this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_DATA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HOME_DATA_EVENT", this);
    }

    /**
     * The update screen's result returns through onActivityResult under APP_UPDATE_CODE. Sources
     * are checked in this order: a VIEW intent's data URI, then notification extras, then the
     * dynamic link.
     */
    private void startRedirection() {
        long minVersion = AppFirebaseManager.getInstance().getMinVersion();

        // force an update when the remote minimum version is above this build
        if (258L < minVersion) {
            Intent appUpdateIntent = new Intent(getApplicationContext(), AppUpdateActivity.class);
            appUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(appUpdateIntent, APP_UPDATE_CODE);
            return;
        }
        showProgress(true);

        try {
            if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                isNotification = true;
                redirectUrl(getIntent().getData().toString());
            } else if (getIntent().getExtras() != null) {
                deepLinkRedirectFromNotification();
            } else {
                checkAndWaitForDynamicLink();
            }
        } catch (NullPointerException | ClassCastException exception) {
            // For example, a VIEW intent with no data makes getData() null, and the
            // NullPointerException sends the flow to the dynamic-link wait.
            checkAndWaitForDynamicLink();
        }
    }


    @Override
    protected void onDynamicLink(String url) {
        super.onDynamicLink(url);
        if (getview() != null) {
            redirectUrl(url);
        }
    }

    /**
     * With no dynamic link, the user goes to the home screen.
     */
    @Override
    protected void onFailedToLoadDynamicLink() {
        super.onFailedToLoadDynamicLink();
        if (getview() != null) {
            startHomePage();
        }
    }

    /**
     * The "order" extra picks action button 1 or 2, and any other value uses deeplink_data or
     * falls back to home. When an "id" extra is present, that notification is cancelled first.
     */
    private void deepLinkRedirectFromNotification() {
        Bundle extras = getIntent().getExtras();

        int notification_tag = extras.getInt("order", 0);
        if (extras.getString("id") != null)
            removeNotification(Integer.parseInt(extras.getString("id")));
        switch (notification_tag) {
            case 1:
                deepLinkRedirectFromNotificationAction("action1");
                break;
            case 2:
                deepLinkRedirectFromNotificationAction("action2");
                break;
            default:
                if (extras.getString("deeplink_data") != null) {
                    isNotification = true;
                    redirectUrl(extras.getString("deeplink_data"));
                } else startHomePage();
                break;
        }
    }

    /**
     * The action extra holds JSON that Gson maps to Action, and its link is the target. Malformed
     * JSON falls back to deeplink_data. isNotification is not set on this path, so the
     * direct-launch branch of redirectUrl is used.
     */
    private void deepLinkRedirectFromNotificationAction(String action) {
        Bundle extras = getIntent().getExtras();
        if (extras.getString(action) != null) {
            try {
                JSONObject jsonObject = new JSONObject(extras.getString(action));
                Gson gson = new Gson();
                Action NotificationActionObject = gson.fromJson(jsonObject.toString(), Action.class);
                redirectUrl(NotificationActionObject.link);
            } catch (JSONException e) {
                e.printStackTrace();
                redirectUrl(extras.getString("deeplink_data"));
            }
        } else {
            startHomePage();
        }
    }


    private void removeNotification(int id) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    /**
     * Before both data sets are ready, this stores the url and goes to fetchHome, which calls back
     * here once they are. After that, it resolves the url once and ignores repeat calls while
     * isRedirecting is set.
     */
    private void redirectUrl(String url) {
        if (homeStarted) {
            return;
        }
        showProgress(true);
        this.url = url;
        if (delight && homePage) {
            if (isRedirecting) {
                return;

            }
            isRedirecting = true;

            // The bag count is restored from preferences, with -1 when nothing is stored.
            MyAccountManager.getInstance().setBagCount(APPNucleus.getAppPreferences().getInteger("MY_BAG_COUNT_PREFERENCE", -1));
            UrlRedirectionManager.getPageTypeForUrl(url, null, new UrlRedirectionManager.UrlRedirectionListener() {
                @Override
                public void onResult(int pageType, @Nullable String pageUrl, @Nullable String pageId, @Nullable Bundle dataBundle) {
                    Intent homeIntent = new Intent(DeepLinkActivity.this, BaseBrandActivity.class);
                    homeIntent.putExtra("ARGUMENTS", new BrandParams());
                    // Pending redirection requests are cleared and the guard is reset before
                    // anything is launched, so a later call can resolve again.
                    UrlRedirectionManager.clearAllRequests();
                    isRedirecting = false;
                    // If the view is already gone, the result is dropped without launching
                    // anything.
                    if (getview() != null) {
                        if (!isNotification) {
                            // A true result means a page activity was started, and only then is
                            // this activity finished; false falls back to the home screen.
                            if (UrlRedirectionManager.startActivityForPage(DeepLinkActivity.this, pageType, pageUrl, pageId, dataBundle, null, url)) {
                                if (AuthenticationManager.getInstance().isLoggedin()) {
                                    AuthenticationManager.getInstance().refreshToken(null);
                                    MyAccountManager.getInstance().refreshMyAccount();
                                }
                                FCMTokenLogger.getInstance().sendRegistrationToServer();
                                homeStarted = true;
                                finish();
                            } else {
                                startHomePage();
                            }
                        } else {
                            Intent dlIntent = UrlRedirectionManager.getIntentForPageType(DeepLinkActivity.this, pageType, pageUrl, pageId, dataBundle, null, url);
                            if (dlIntent != null) {
                                if (AuthenticationManager.getInstance().isLoggedin()) {
                                    AuthenticationManager.getInstance().refreshToken(null);
                                    MyAccountManager.getInstance().refreshMyAccount();
                                }
                                FCMTokenLogger.getInstance().sendRegistrationToServer();
                                try {
                                    // The home intent goes beneath the target, so leaving the
                                    // target returns to home instead of exiting the app.
                                    TaskStackBuilder.create(DeepLinkActivity.this)
                                            .addNextIntent(homeIntent)
                                            .addNextIntentWithParentStack(dlIntent)
                                            .startActivities();
                                    homeStarted = true;
                                    finish();
                                } catch (ActivityNotFoundException ex) {
                                    AppLogger.error(AppFactory.getInstance().getClass().getSimpleName(), "No activity found to handle " + Uri.parse(url).toString());
                                    startHomePage();
                                }

                            } else {
                                startHomePage();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // Resets the guard so a retry can resolve again, then offers the retry view.
                    isRedirecting = false;
                    if (getview() != null) {
                        showProgress(false);
                        showError("Sorry! not able to connect to our servers. Please try after a bit.");
                    }
                }
            });
            return;
        } else {
            fetchHome();
        }
    }

    /**
     * Asks for a cache refresh for each data set that has not just arrived through an event, then
     * reads the cached preferences. Cached data marks that set ready. When both are ready the call
     * back into redirectUrl takes the resolve branch, which does not return here. For example, on
     * a first launch with an empty cache neither flag is set, so nothing redirects until the
     * events arrive.
     */
    private void fetchHome() {
        if (!homePage || !homeUpdated) {
            AppUtils.updateHomeCache();
        }
        if (!delight || !delightUpdated)
            AppUtils.updateDelightCache();
        cleanOldPreference();
        String home = APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE_NEW", null);
        String delightData = APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null);
        if (!homePage && home != null)
            homePage = true;
        if (!delight && delightData != null) {
            delight = true;
            APPNucleus.startDelightInteractor();
        }
        if (delight && homePage)
            redirectUrl(url);
    }

    private void cleanOldPreference() {

        // Clears the older home key, which is separate from HOME_PAGE_DATA_PREFERENCE_NEW read
        // above.
        if (APPNucleus.getAppPreferences().getString("HOME_PAGE_DATA_PREFERENCE", null) != null)
            APPNucleus.getAppPreferences().put("HOME_PAGE_DATA_PREFERENCE", null);

    }


    /**
     * homeStarted is set before finishing so that late data events and redirects launch nothing
     * more.
     */
    private void startHomePage() {
        if (AuthenticationManager.getInstance().isLoggedin()) {
            AuthenticationManager.getInstance().refreshToken(null);
            MyAccountManager.getInstance().refreshMyAccount();
        }
        homeStarted = true;
        FCMTokenLogger.getInstance().sendRegistrationToServer();
        finish();
        AppFactory.getInstance().startHomeActivity(DeepLinkActivity.this);
    }

    /**
     * Needs a live view, since getview() is dereferenced directly.
     */
    private void showProgress(boolean show) {
        if (!show)
            getview().deeplinkProgressBar.setVisibility(View.GONE);
        else
            getview().deeplinkProgressBar.setVisibility(View.VISIBLE);
    }

    private void showError(String error) {
        getview().showRetry(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the update screen, whether 200, 300 or another value, finishes this
        // activity.
        if (requestCode == APP_UPDATE_CODE) {
            if (resultCode == 200) {
                finish();
            } else if (resultCode == 300) {
                finish();
            } else {
                finish();
            }
        }

    }
}
