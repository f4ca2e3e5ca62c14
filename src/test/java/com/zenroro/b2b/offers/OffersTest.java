/*
 * Opens a listing for the Men category with ProductListingTest's helpers and taps the offer text
 * on a tile to open OffersDialog. It opens the T&C pop-up and checks the terms, then taps "Other
 * eligible products". It checks that the dialog closes and the listing shows the offer's four
 * products in order. dialog searches the activity's fragments for a showing OffersDialog and
 * returns its window's root view, or null when none is showing.
 */
package com.zenroro.b2b.offers;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import static com.zenroro.b2b.plp.ProductListingTest.listing;
import static com.zenroro.b2b.plp.ProductListingTest.products;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tile's offer opens the offers with their T&C; "other eligible products" lists the offer's products. */
@Config(qualifiers = "w400dp-h1400dp")
public class OffersTest extends ShopTestBase {

    @Test
    public void anOfferShowsItsTermsAndItsProducts() {
        PLPActivity plp = listing("Men", "c-men", 20).get();
        waitFor("the listing", () -> texts(plp).contains("Buy 2, get 10% off"));
        // findViewById returns the first offer_text in the view tree, which is the tile whose
        // offer is checked below.
        plp.findViewById(R.id.offer_text).performClick();
        // dialog is called again after its null check because the offers fragment may not be
        // showing yet on earlier polls.
        waitFor("the offers", () -> dialog(plp) != null && texts(dialog(plp)).contains("Other eligible products"));
        View offers = dialog(plp);
        waitFor("the T&C link", () -> texts(offers).contains("T&C"));
        tap(offers, "T&C");
        // The T&C pop-up is a PopupWindow outside the dialog's view tree, so it is taken from the
        // application's shadow.
        PopupWindow terms = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(terms.getContentView()).contains("10% off when you buy any two eligible items. Not valid with other offers."));
        terms.dismiss();
        // The pop-up is closed before the next tap so that tap reaches the dialog.
        waitFor("the terms to close", () -> !terms.isShowing());

        tap(offers, "Other eligible products");
        // Both must hold: the dialog has closed and the listing has reloaded with the offer's
        // products.
        waitFor("the offer's listing", () -> dialog(plp) == null && products(plp).contains("Wrap Dress"));
        assertEquals(Arrays.asList("Oxford Shirt", "Linen Shirt", "Wrap Dress", "Polo T-shirt"), products(plp));
        System.out.println(texts(plp));
    }

    private static View dialog(PLPActivity plp) {
        for (Fragment f : plp.getSupportFragmentManager().getFragments()) {
            // getDialog is null before the dialog is created and after it is torn down, and
            // isShowing excludes a dismissed one.
            if (f instanceof OffersDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
