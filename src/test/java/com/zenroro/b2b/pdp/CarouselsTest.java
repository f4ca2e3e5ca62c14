/*
 * Checks the product page's three carousels by reading every text inside each carousel's fragment.
 * It polls with waitFor until the expected product appears, because the carousels fill in after
 * the page itself has loaded. Pages are chained with click and then next, which pauses the current
 * page and opens the one it started, so each new page sees the earlier one as viewed.
 */
package com.zenroro.b2b.pdp;

import android.app.Activity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recently viewed, similar products and in this look. */
public class CarouselsTest extends PdpTestBase {

    /**
     * If the page has no fragment with this id, getView is called on null and throws. A carousel
     * that is present but not yet filled gives an empty list.
     */
    private static List<String> carousel(PDPActivity pdp, int fragmentId) {
        return texts(pdp.getSupportFragmentManager().findFragmentById(fragmentId).getView());
    }

    @Test
    public void inThisLookLeadsToAPageWithTheRecentlyViewed() {
        PDPActivity chinos = openLoaded("1004");
        waitFor("in this look", () -> carousel(chinos, R.id.in_this_look_fragment).contains("Oxford Shirt"));
        click(chinos, "Oxford Shirt");
        PDPActivity shirt = (PDPActivity) next(chinos);
        waitFor("recently viewed", () -> carousel(shirt, R.id.recently_viewed_fragment).contains("Slim Chinos"));
        // The shirt's recently viewed list must hold the chinos it was opened from, but never the
        // product now on screen.
        assertFalse("not itself", carousel(shirt, R.id.recently_viewed_fragment).contains("Oxford Shirt"));
    }

    @Test
    public void signedInRecentlyViewedComesFromTheServer() {
        signIn("ravi@example.com", "Secret123");
        // Product 1006 is opened and closed while signed in, so the server has a view to report
        // back on page 1001.
        close(openLoaded("1006"));
        PDPActivity shirt = openLoaded("1001");
        waitFor("recently viewed", () -> carousel(shirt, R.id.recently_viewed_fragment).contains("Leather Sneakers"));
    }

    @Test
    public void similarShowsOthersAndViewAllListsThem() {
        PDPActivity pdp = openLoaded("1001");
        waitFor("similar", () -> carousel(pdp, R.id.similar_products_fragment).contains("Linen Shirt"));
        List<String> similar = carousel(pdp, R.id.similar_products_fragment);
        assertTrue(similar.toString(), similar.contains("Rs. 1999"));
        // The product's own discounted price line must not appear, so the page's product is not
        // among its own similar ones.
        assertFalse("not this one", similar.contains("Rs. 1499  Rs. 1999  25% OFF"));

        click(pdp, "VIEW ALL");
        Activity listing = next(pdp);
        assertTrue(listing instanceof PLPActivity);
        waitFor("the similar listing", () -> texts(listing).containsAll(Arrays.asList("Similar Products", "Oxford Shirt", "Rs. 1999")));
        assertFalse(texts(listing).contains("Rs. 1499  Rs. 1999  25% OFF"));
    }

    @Test
    public void inThisLookOnlyWhereTheProductHasALook() {
        PDPActivity shirt = openLoaded("1001");
        waitFor("in this look", () -> carousel(shirt, R.id.in_this_look_fragment).contains("Slim Chinos"));
        close(shirt);
        PDPActivity white = openLoaded("1002");
        waitFor("similar", () -> carousel(white, R.id.similar_products_fragment).contains("Linen Shirt"));
        assertTrue(carousel(white, R.id.in_this_look_fragment).isEmpty());
    }
}
