package com.zenroro.b2b;

import android.app.Activity;

import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.b2b.welcome.WalkThroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): the backend stand-in is up, the
 * launcher starts SplashActivity, and each activity the app starts is brought up in turn, as the
 * host would; each screen reached is printed with its texts. On a first launch the walkthrough
 * comes first: its Skip is tapped, as a person would.
 */
public class StartApp extends ShopTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            Activity shown = screen;
            Activity[] next = new Activity[1];
            try {
                waitFor("the next screen", () -> (next[0] = follow(shown)) != null);
            } catch (AssertionError settled) {
                break;
            }
            screen = next[0];
            Activity current = screen;
            try {
                waitFor("its page", () -> texts(current).size() > 1);
            } catch (AssertionError stillLoading) {
                // Printed as it stands.
            }
            System.out.println("Screen: " + screen.getClass().getName() + "\n  " + texts(screen));
            if (screen instanceof WalkThroughActivity) {
                System.out.println("  (tapping Skip)");
                screen.findViewById(R.id.welcomeScreenSkipButton).performClick();
            }
        }
    }
}
