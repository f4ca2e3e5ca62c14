/*
 * Runs a plain start with the walkthrough marked as seen: the splash loads the home page from the
 * backend, and the test waits until the opened home screen shows more than three texts, then
 * prints them to the test output.
 */
package com.zenroro.b2b.splash;

import android.app.Activity;

import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The launcher loads the home page from the backend and opens it. */
public class AppStartTest extends ShopTestBase {

    @Test
    public void splashOpensHomeWithItsPage() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity[] home = new Activity[1];
        waitFor("the home page", () -> (home[0] = follow(splash)) != null);
        assertTrue(home[0] instanceof BaseBrandActivity);
        waitFor("the home page's texts", () -> texts(home[0]).size() > 3);
        System.out.println(texts(home[0]));
    }
}
