/*
 * Tests the home page and a brand page. The page helper opens a screen and waits until its list
 * has at least one row. pageTexts then scrolls to every row and gathers all texts on the page. The
 * retry test points backend.url at an unreachable address so the first load fails, then restores
 * it before tapping Retry. The brand test taps a brand link, waits out the redirection, and opens
 * the screen that the link started.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandParams;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page and a brand page of the grid template. */
public class HomePageTest extends MasterTestBase {

    @Test
    public void homeShowsItsComponentsWithThePageTitle() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        assertEquals("Home", ((TextView) home.findViewById(R.id.tool_bar_title)).getText().toString());
        // Texts are collected row by row, so rows that start off-screen are included; containsAll
        // ignores order and extra texts, and the message lists everything that was found.
        Set<String> shown = pageTexts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "The Summer Edit", "Shop by brand", "Four labels, one bag", "Acme", "Tessera", "Workwear, reworked",
                "Shop Northwind", "Ana", "12 May", "Linen guide", "Linen breathes",
                "Free shipping over Rs. 999", "On YouTube", "Prints that travel", "Shirts", "Dresses", "Watch the film",
                "Shop by category", "Men", "Footwear")));
        // the story whose subtitle has no text shows no subtitle line
        View story = tile(scrollTo(home, "On YouTube"));
        // tile climbs to the row inside the nearest list, so the subtitle is looked up only in
        // this story's row and not in another row.
        assertEquals(View.GONE, story.findViewById(R.id.subtitle).getVisibility());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsAgain() {
        // Kept so that the finally block can put it back even when the wait fails.
        String backendUrl = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1"); // the server out of reach
        Activity home;
        try {
            // open is used instead of page, because page would wait for list rows that never
            // arrive after a failed load.
            home = open(BaseBrandActivity.class, new Intent(APPNucleus.getAppContext(), BaseBrandActivity.class)
                    .putExtra("ARGUMENTS", new BrandParams(true))).get();
            waitFor("the retry panel", () -> texts(home).contains("Sorry! not able to connect to our servers. Please try after a bit."));
        } finally {
            // Restored before Retry, so the second load reaches the server and the page rows
            // appear.
            System.setProperty("backend.url", backendUrl);
        }
        tap(home.getWindow().getDecorView(), "Retry");
        waitFor("the page after retry", () -> texts(home).contains("Shop by brand"));
    }

    @Test
    public void brandLinkOpensThatBrandsPage() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        tap(home.getWindow().getDecorView(), "Acme");
        // Waits until a screen has been started and the fragment tagged Redirection is gone.
        redirected(home);
        // Pauses home and opens the started intent as the next screen.
        Activity brand = next(home);
        assertTrue(brand instanceof BaseBrandActivity);
        // The brand page loads on its own, so its content is awaited before the title is checked.
        waitFor("the brand page", () -> texts(brand).contains("New from Acme"));
        assertEquals("Acme", ((TextView) brand.findViewById(R.id.tool_bar_title)).getText().toString());
        assertTrue(texts(brand).toString(), texts(brand).containsAll(Arrays.asList("Shirts and polos cut for everyday wear since 1962.", "Oxford Shirt")));
    }
}
