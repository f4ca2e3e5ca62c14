/*
 * Checks that remote config values steer routing. With the app's defaults, the reset link opens
 * login and the loyalty link opens the loyalty screen; after the values are overridden, they open
 * a web page and the home screen. A second test checks that a launch message brings the
 * walkthrough back once after it was skipped, and not again for the same message.
 */
package com.zenroro.b2b.service;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deeplink.DeepLinkTest;
import com.zenroro.b2b.deeplink.ShadowTaskStackBuilder;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.b2b.webview.WebViewActivity;
import com.zenroro.b2b.welcome.WalkThroughActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The remote config's values, from the app's defaults or as changed, decide
 * where the screens go.
 */
@Config(shadows = ShadowTaskStackBuilder.class)
public class RemoteConfigTest extends ShopTestBase {

    private static final String RESET = "https://accounts.partner.example/reset-password?sessionId=s1&type=email";

    @Test
    public void configFlagsRouteResetAndLoyaltyLinks() {
        // The app's defaults: native password reset and loyalty are on.
        assertEquals(LoginActivity.class.getName(), last(DeepLinkTest.open(RESET)));
        assertEquals(MyLoyaltyActivity.class.getName(), last(DeepLinkTest.open("https://shop.example/myloyalty")));

        Map<String, Object> off = new HashMap<>();
        off.put("native_reset", 0);
        off.put("isloyaltyEnabled", false);
        // Set as defaults, these values are read by the very next links: 0 turns off the native
        // reset, and false turns off the loyalty screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(off);
        assertEquals(WebViewActivity.class.getName(), last(DeepLinkTest.open(RESET)));
        assertEquals(BaseBrandActivity.class.getName(), last(DeepLinkTest.open("https://shop.example/myloyalty")));
    }

    @Test
    public void newLaunchMessageBringsTheWalkthroughBackOnce() {
        // The walkthrough is marked as skipped, so only the new message can bring it back.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("launch_message_android", "The summer sale is on"));
        assertTrue(launch() instanceof WalkThroughActivity);
        // The walkthrough is skipped again; the same message does not bring it back.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        assertTrue(launch() instanceof BaseBrandActivity);
    }

    private static String last(List<Intent> started) {
        // The last started intent is where the link ends up; any earlier ones are screens placed
        // below it.
        return started.get(started.size() - 1).getComponent().getClassName();
    }

    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity[] next = new Activity[1];
        // The assignment inside the condition keeps the screen the splash started, once follow
        // finds one.
        waitFor("the first screen after the splash", () -> (next[0] = follow(splash)) != null);
        return next[0];
    }
}
