/*
 * On a fresh install, the splash opens the walkthrough, whose pager and page indicator stay in
 * step. Skip finishes the walkthrough, stores DO_NOT_SHOW_WELCOME as true and opens the home
 * screen, and a second launch then goes straight to a BaseBrandActivity. launch builds a splash
 * and returns whichever screen it leads to.
 */
package com.zenroro.b2b.welcome;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A fresh install starts with the four-page walkthrough; its skip opens the home
 * page, and later launches go straight to the home page.
 */
public class WalkThroughTest extends ShopTestBase {

    @Test
    public void firstLaunchShowsWalkthroughWhoseSkipOpensHomeFromThenOn() {
        Activity walkthrough = launch();
        assertTrue(walkthrough instanceof WalkThroughActivity);
        ViewPager pages = walkthrough.findViewById(R.id.welcomeScreenViewPager);
        PageIndicatorView indicator = walkthrough.findViewById(R.id.page_indicator);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, indicator.getCount());
        // Moving the pager to page 2 moves the indicator's selection to 2 as well.
        pages.setCurrentItem(2);
        assertEquals(2, indicator.getSelection());

        walkthrough.findViewById(R.id.welcomeScreenSkipButton).performClick();
        assertTrue(walkthrough.isFinishing());
        // This stored flag is the one AppStartBranchesTest sets to bypass the walkthrough.
        assertTrue(APPNucleus.getAppPreferences().getBoolean("DO_NOT_SHOW_WELCOME", false));
        Activity home = follow(walkthrough);
        assertTrue(home instanceof BrandActivity);
        waitFor("the home page's texts", () -> texts(home).contains("Shop by brand"));

        assertTrue(launch() instanceof BaseBrandActivity);
    }

    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The one-slot array lets the lambda keep the screen it found for the return.
        Activity[] next = new Activity[1];
        waitFor("the first screen after the splash", () -> (next[0] = follow(splash)) != null);
        return next[0];
    }
}
