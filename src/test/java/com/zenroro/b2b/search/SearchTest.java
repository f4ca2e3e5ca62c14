/*
 * Drives the search screen from typed text to the product listing it hands over to. Six searches
 * are run, each checked to carry its word as the listing's free text, and the reopened screen must
 * list only the last five as recent searches. Typed text brings the category suggestions, blank
 * text brings the recents back with search disabled, and tapping a recent search replays it. The
 * static helpers open, next and type are shared with the other search tests.
 */
package com.zenroro.b2b.search;

import android.app.Activity;
import android.widget.EditText;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.zenroro.b2b.plp.ProductListingTest.products;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search by text, the five recent searches, the categories, a replayed search. */
@Config(qualifiers = "w1200dp-h800dp")
public class SearchTest extends ShopTestBase {

    @Test
    public void searchOpensTheListingAndIsRemembered() {
        // There are six words, so the first one, shirt, should fall out of the five that are kept.
        for (String word : Arrays.asList("shirt", "dress", "sneakers", "scarf", "jacket", "chinos")) {
            ActivityController<SearchActivity> search = open();
            type(search.get(), word);
            search.get().findViewById(R.id.search_go_button).performClick();
            ActivityController<PLPActivity> plp = next(search);
            assertEquals(word, ((ProductListingArgument) plp.getIntent().getParcelableExtra("PRODUCT_LISTING_ARGS")).getStylesListRequest().getFreeText());
            // Only one listing is started, so a search's results get checked without building all
            // six listings.
            if (word.equals("sneakers")) {
                plp.setup();
                waitFor("the search listing", () -> products(plp.get()).equals(Arrays.asList("Leather Sneakers", "Kids Sneakers")));
                plp.pause().stop();
            }
        }

        ActivityController<SearchActivity> controller = open();
        SearchActivity search = controller.get();
        waitFor("the recent searches", () -> texts(search).contains("Recently searched"));
        // The recent searches are shown capitalised, and all but the oldest of the six are
        // present.
        assertTrue(texts(search).containsAll(Arrays.asList("Chinos", "Jacket", "Scarf", "Sneakers", "Dress")));
        assertFalse("only five are kept", texts(search).contains("Shirt"));

        type(search, "red");
        waitFor("the search categories", () -> texts(search).contains("Wanna get specific?"));
        System.out.println(texts(search));
        // Spaces alone count as blank: the recent searches return and the go button is off.
        type(search, "   ");
        waitFor("the recent searches again", () -> texts(search).contains("Sneakers"));
        assertFalse(search.findViewById(R.id.search_go_button).isEnabled());
        search.findViewById(R.id.search_go_button).performClick();
        assertNull("blank text searches nothing", Shadows.shadowOf(search).peekNextStartedActivity());
        tap(search.getWindow().getDecorView(), "Sneakers");
        ActivityController<PLPActivity> plp = next(controller).setup();
        waitFor("the replayed search", () -> products(plp.get()).equals(Arrays.asList("Leather Sneakers", "Kids Sneakers")));
    }

    /** Opens the search screen as the app's search buttons do. */
    public static ActivityController<SearchActivity> open() {
        return Robolectric.buildActivity(SearchActivity.class, AppFactory.getInstance().createSearchActivityIntent()).setup();
    }

    /**
     * The host's part when the search screen hands over to the listing and closes: the search
     * screen goes away and the listing is made from the app's intent (not yet started).
     */
    public static ActivityController<PLPActivity> next(ActivityController<SearchActivity> search) {
        // The search screen must close itself when it hands over. It is then taken down, and its
        // started intent, removed from the queue, becomes the listing's intent.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        return Robolectric.buildActivity(PLPActivity.class, Shadows.shadowOf(search.get()).getNextStartedActivity());
    }

    public static void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(text);
        // The condition holds at once; the call only gives waitFor its pass before the caller
        // checks the screen.
        waitFor("the typed text", () -> true);
    }
}
