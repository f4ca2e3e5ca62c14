package com.zenroro.b2b.redirection;

import android.content.Intent;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app opened by a dynamic link resolves it in the redirection dialog, which
 * opens its page, or the home page when the link names none.
 */
public class UrlRedirectionDialogTest extends ShopTestBase {

    @Test
    public void dynamicLinkOpensItsPageAndHomeWhenItNamesNone() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        assertEquals(BrandListActivity.class.getName(), openedBy("https://shop.example/brandslist"));
        assertEquals(BaseBrandActivity.class.getName(), openedBy("shopapp://nowhere"));
    }

    /** Launches the app with a dynamic link and returns the screen the redirection dialog opened. */
    private static String openedBy(String link) {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra(FirebaseDynamicLinks.EXTRA_LINK, link);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitFor("the redirection dialog to close with the splash", () -> splash.isFinishing()
                && splash.getSupportFragmentManager().findFragmentByTag("Redirection") == null);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        return opened.getComponent().getClassName();
    }
}
