/*
 * Checks that searching for a word no product matches leads to a listing whose content frame holds
 * the new-arrivals fragment. The search screen is opened, typed into and submitted with
 * SearchTest's helpers, and the listing's controller is set up here before its texts are read.
 */
package com.zenroro.b2b.plp;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.plp.newarrival.NewArrivalsFragment;
import com.zenroro.b2b.search.SearchActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.zenroro.b2b.search.SearchTest.next;
import static com.zenroro.b2b.search.SearchTest.open;
import static com.zenroro.b2b.search.SearchTest.type;
import static org.junit.Assert.assertTrue;

/** A search that matches nothing shows the no-results page with the new arrivals. */
@Config(qualifiers = "w400dp-h1400dp")
public class NoResultsTest extends ShopTestBase {

    @Test
    public void noMatchShowsTheNewArrivals() {
        ActivityController<SearchActivity> search = open();
        type(search.get(), "spacesuit");
        search.get().findViewById(R.id.search_go_button).performClick();
        // next hands back an ActivityController, so setup must run the listing through its
        // lifecycle before get returns it.
        PLPActivity plp = next(search).setup().get();
        waitFor("the new arrivals", () -> texts(plp).contains("New Arrivals"));
        assertTrue(plp.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NewArrivalsFragment);
        System.out.println(texts(plp));
    }
}
