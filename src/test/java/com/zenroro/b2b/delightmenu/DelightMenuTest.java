/*
 * Drives the app from the splash screen to the home page, opens the delight menu with the floating
 * button and checks its tiles. Tapping "The Summer Edit" must start PLPActivity and remove the
 * menu; reopening and pressing close must remove it again without starting anything. open() and
 * dialog() share one lookup: the fragment tagged "delight" in the home page's support fragment
 * manager.
 */
package com.zenroro.b2b.delightmenu;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's floating button opens the delight menu from getDelightMenu; a
 * tile opens its page and close dismisses the menu.
 */
public class DelightMenuTest extends ShopTestBase {

    @Test
    public void fabOpensMenuWhoseTileOpensItsPageAndCloseDismissesIt() {
        // The preference is stored before the splash is built, so it is already in place when the
        // splash's setup runs.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda below store the followed activity, since a lambda
        // can only capture effectively final locals.
        Activity[] screen = new Activity[1];
        // Each check calls follow(splash) again and keeps the result, so screen[0] holds the
        // activity that made the condition true.
        waitFor("the home page", () -> (screen[0] = follow(splash)) != null);
        AppCompatActivity home = (AppCompatActivity) screen[0];

        View menu = open(home);
        assertTrue(texts(menu).containsAll(Arrays.asList("Offers", "The Summer Edit", "Find a store", "Help")));
        tap(menu, "The Summer Edit");
        // peek leaves the intent queued, and getNextStartedActivity on the next line removes it.
        waitFor("the tile's page", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(PLPActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The tile's tap also removes the menu fragment, so dialog(home) returns null.
        waitFor("the menu to go", () -> dialog(home) == null);

        open(home).findViewById(R.id.close_button).performClick();
        waitFor("the menu to close", () -> dialog(home) == null);
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    private static View open(AppCompatActivity home) {
        home.findViewById(R.id.main_fab).performClick();
        // The fragment, its view and the tile text appear in stages after the click, so all three
        // are checked, and in this order to avoid null views.
        waitFor("the delight menu's tiles", () -> dialog(home) != null && dialog(home).getView() != null
                && texts(dialog(home).getView()).contains("The Summer Edit"));
        return dialog(home).getView();
    }

    private static DialogFragment dialog(AppCompatActivity home) {
        // Returns null when no fragment has the tag; casting null is allowed.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("delight");
    }
}
