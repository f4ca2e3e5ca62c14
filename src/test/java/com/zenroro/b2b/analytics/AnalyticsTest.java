package com.zenroro.b2b.analytics;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.AilNetworkManager;
import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screen views and events of the app's screens reach Firebase and Google
 * Analytics (in production builds) and AppsFlyer, each through its stand-in.
 */
@Config(qualifiers = "h4000dp")
public class AnalyticsTest extends ShopTestBase {

    @Test
    public void screensAndTapsReachFirebaseGoogleAnalyticsAndAppsFlyer() {
        int firebaseBefore = firebase().size();
        int appsFlyerBefore = AppsFlyerLib.getInstance().getTrackedEvents().size();
        Activity home = launch();
        waitFor("the home page's navigation", () -> texts(home).contains("Men"));
        tap(home.getWindow().getDecorView(), "Men");
        // The hit is read right after the tap, before another screen is followed, and its event
        // category is home2.
        Map<String, String> hit = last(NowAnalytics.getInstance().getDefaultTracker().getHits());
        assertEquals("home2", hit.get("&ec"));
        Activity[] screen = new Activity[1];
        waitFor("the navigation tree", () -> (screen[0] = follow(home)) != null);
        Activity tree = screen[0];
        tap(tree.getWindow().getDecorView(), "Trousers");
        waitFor("the listing", () -> (screen[0] = follow(tree)) != null);

        List<String> logged = firebase().subList(firebaseBefore, firebase().size());
        // The app-open event name ends with the network type read back from the network manager,
        // so the check holds on any network.
        assertTrue(logged.contains("app_open__" + AilNetworkManager.getInstance().getNetworkType()));
        assertTrue(logged.contains("menu_Men__view"));
        // AppsFlyer events are key-value entries; only the keys after the earlier count are
        // compared.
        List<String> tracked = AppsFlyerLib.getInstance().getTrackedEvents().stream().skip(appsFlyerBefore)
                .map(Map.Entry::getKey).collect(Collectors.toList());
        assertTrue(tracked.contains("af_list_view"));
    }

    @Test
    public void buildsOutsideProductionSendNothingToFirebase() {
        int before = firebase().size();
        // The flag is static, so finally restores it even when launch fails, keeping the
        // production path for other tests.
        CommonUtil.IS_PROD = false;
        try {
            launch();
        } finally {
            CommonUtil.IS_PROD = true;
        }
        assertEquals(before, firebase().size());
    }

    /**
     * Sets the welcome flag so the splash goes straight on, then returns the first activity the
     * splash starts.
     */
    private static Activity launch() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity[] home = new Activity[1];
        waitFor("the home page", () -> (home[0] = follow(splash)) != null);
        return home[0];
    }

    private static List<String> firebase() {
        return FirebaseAnalytics.getInstance(null).getEvents().stream().map(e -> e.first).collect(Collectors.toList());
    }

    /**
     * Throws on an empty list, so a tap that sent no hit fails the test here.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
