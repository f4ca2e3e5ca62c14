/*
 * Starts at SplashActivity with the welcome screen turned off and follows it to the home page. It
 * then taps the "Men" category and checks that NavigationActivity shows its tree. In the tree,
 * tapping "Shirts" adds no "Redirection" fragment, while tapping "Trousers" starts PLPActivity. A
 * second test creates NavigationActivity with no extras and checks that it finishes during create
 * with an error toast. Both run on a 4000dp-tall screen configuration.
 */
package com.zenroro.b2b.navigation;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A category of the home page's navigation with children opens its tree, and a
 * leaf of the tree opens its page.
 */
@Config(qualifiers = "h4000dp")
public class NavigationTest extends ShopTestBase {

    @Test
    public void categoryOpensItsTreeWhoseLeafOpensItsPage() {
        // Stored before the splash starts, so it goes on to the home page the next wait expects.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda store the followed activity, since a local captured
        // by a lambda must be effectively final.
        Activity[] screen = new Activity[1];
        // follow gives null until the splash has started its next screen, so the wait repeats
        // until then.
        waitFor("the home page", () -> (screen[0] = follow(splash)) != null);
        Activity home = screen[0];
        waitFor("the home page's navigation", () -> texts(home).contains("Men"));
        tap(home.getWindow().getDecorView(), "Men");
        waitFor("the navigation tree", () -> (screen[0] = follow(home)) != null);
        Activity tree = screen[0];
        assertTrue(tree instanceof NavigationActivity);
        assertTrue(texts(tree).containsAll(Arrays.asList("Men", "Shirts", "Trousers")));

        // An always-open row takes no taps; a leaf opens its page through the redirection dialog.
        tap(tree.getWindow().getDecorView(), "Shirts");
        waitFor("the tap's effects", () -> true);
        // No "Redirection" fragment was added for the tap on "Shirts".
        assertNull(((NavigationActivity) tree).getSupportFragmentManager().findFragmentByTag("Redirection"));
        tap(tree.getWindow().getDecorView(), "Trousers");
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor("the trousers listing", () -> shadowOf(tree).peekNextStartedActivity() != null);
        Intent listing = shadowOf(tree).getNextStartedActivity();
        assertEquals(PLPActivity.class.getName(), listing.getComponent().getClassName());
    }

    @Test
    public void treeScreenWithoutATreeClosesWithAMessage() {
        // Only create() runs and the intent carries no tree, so the activity must finish inside
        // onCreate.
        Activity tree = Robolectric.buildActivity(NavigationActivity.class).create().get();
        assertTrue(tree.isFinishing());
        assertEquals("Sorry! something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
