/*
 * Checks the splash screen's paths other than a plain start: no network, a failed backend load
 * with and without stored data, and a build older than the remote minimum version. Failures come
 * from pointing the backend.url system property at an address the tests expect to fail. Each such
 * test restores the base backend URL in a finally block, so later tests reach the working backend.
 * Connectivity is changed through Robolectric's ConnectivityManager shadow, followed by a
 * CONNECTIVITY_ACTION broadcast. The home page is reached by following the splash's started
 * screens.
 */
package com.zenroro.b2b.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.dialogs.NoNetworkDialog;
import com.zenroro.b2b.forceupdate.AppUpdateActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher offline, after a failed load, and on an outdated build.
 */
public class AppStartBranchesTest extends ShopTestBase {

    @Before
    public void welcomeSeen() {
        // Marks the walkthrough as seen, so each launch here goes from the splash toward the home
        // page instead of into the walkthrough.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
    }

    @Test
    public void offlineShowsNoNetworkDialogAndLoadsWhenBackOnline() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back once the offline part is checked.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The broadcast is what tells receivers registered for connectivity changes that the
        // network is gone.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the no-network dialog", () -> dialog(splash) != null);
        assertTrue(texts(dialog(splash).requireDialog().getWindow().getDecorView()).contains("No internet connection"));
        // peek leaves the queue as it is; a null here means no screen was started while offline.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Restoring the network and broadcasting again should dismiss the dialog and let the start
        // go on to the home page.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the dialog to go", () -> dialog(splash) == null);
        Activity[] home = new Activity[1];
        // The screen is assigned inside the condition, so the one found is kept for the type
        // check.
        waitFor("the home page", () -> (home[0] = follow(splash)) != null);
        assertTrue(home[0] instanceof BaseBrandActivity);
    }

    @Test
    public void failedLoadShowsRetryPanelWhoseRetryLoadsAgain() {
        // Set before the splash is built, so its first load already fails.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("the retry panel", () -> texts(splash).contains("Sorry! something went wrong. Please try again."));
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            // Restored before Retry is tapped, so the retry's load goes to the working backend and
            // can reach the home page.
            System.setProperty("backend.url", backend.url());
        }
        splash.findViewById(R.id.retry_button).performClick();
        Activity[] home = new Activity[1];
        waitFor("the home page", () -> (home[0] = follow(splash)) != null);
        assertTrue(home[0] instanceof BaseBrandActivity);
    }

    @Test
    public void storedHomePageStartsTheAppWhenTheLoadFails() {
        // This first, successful start stores the home page data that the failing start below
        // falls back on.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home page", () -> follow(first) != null);
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity[] home = new Activity[1];
            waitFor("the home page from the stored data", () -> (home[0] = follow(splash)) != null);
            assertTrue(home[0] instanceof BaseBrandActivity);
            // The start goes on with the stored data; the home page loads its own, and offers Retry.
            waitFor("the home's retry panel", () -> texts(home[0]).contains("Retry"));
        } finally {
            System.setProperty("backend.url", backend.url());
        }
    }

    @Test
    public void outdatedBuildOpensUpdateScreenWhoseButtonOpensTheStore() {
        // Remote Config defaults apply when no fetched value overrides them. The minimum version
        // set here makes the splash treat this build as outdated.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("android_min_version", 259));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The update screen is started for a result, so the splash can react when it is left.
        Intent update = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        Activity updateScreen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        updateScreen.findViewById(R.id.update_button).performClick();
        // Waits until the button's click has started a screen before taking it from the queue.
        waitFor("the store page", () -> shadowOf(updateScreen).peekNextStartedActivity() != null);
        Intent store = shadowOf(updateScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.zenroro.tablez"), store.getData());
        // Leaving the update screen without updating closes the app's start too.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    private static DialogFragment dialog(SplashActivity splash) {
        // Finds the no-network dialog by the tag it is shown under, its class name. The result is
        // null once no fragment carries that tag, which is how the test sees the dialog dismissed.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(NoNetworkDialog.class.getName());
    }
}
