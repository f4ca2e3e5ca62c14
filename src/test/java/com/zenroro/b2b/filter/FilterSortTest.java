/*
 * Filters and sorts the men's listing from the filter page and checks that the listing reloads.
 * Apply is enabled only while the choices differ from those the page opened with. After Apply, the
 * reopened page treats the applied choices as its starting point, so only Clear all enables Apply.
 * open(), applyAndReturn() and click() stand in for the host's side, and click() is also used by
 * the other filter tests in this package.
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.zenroro.b2b.plp.ProductListingTest.listing;
import static com.zenroro.b2b.plp.ProductListingTest.products;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Filter and sort from the listing; Apply only for a changed choice; clear-all. */
public class FilterSortTest extends ShopTestBase {

    @Test
    public void filterAndSortReloadTheListing() {
        ActivityController<PLPActivity> controller = listing("Men", "c-men", 20);
        PLPActivity plp = controller.get();
        waitFor("the listing", () -> texts(plp).contains("Oxford Shirt"));

        Activity filter = open(controller);
        View apply = filter.findViewById(R.id.apply_filter);
        // Nothing has changed yet, so Apply is off.
        assertFalse(apply.isEnabled());
        click(filter, "Brand");
        waitFor("the brands", () -> texts(filter).contains("NORTHWIND (3)"));
        // Tapping NORTHWIND three times selects it, deselects it and selects it again: Apply goes
        // on, then off, then stays on for the real choice.
        click(filter, "NORTHWIND (3)");
        assertTrue(apply.isEnabled());
        click(filter, "NORTHWIND (3)");
        assertFalse("back to the initial choice", apply.isEnabled());
        click(filter, "NORTHWIND (3)");
        click(filter, "Price low to high");
        applyAndReturn(controller, filter);
        // The three Northwind products, sorted from cheapest to dearest.
        waitFor("Northwind's products, cheapest first", () -> products(plp).equals(Arrays.asList("Slim Chinos", "Leather Sneakers", "Denim Jacket")));
        System.out.println(texts(plp));

        Activity again = open(controller);
        // The reopened page starts from the applied filter, so Apply is off again.
        assertFalse(again.findViewById(R.id.apply_filter).isEnabled());
        click(again, "Clear all");
        assertTrue(again.findViewById(R.id.apply_filter).isEnabled());
        applyAndReturn(controller, again);
        // All seven products come back, still sorted cheapest first, so Polo T-shirt leads.
        waitFor("the whole listing, cheapest first", () -> products(plp).size() == 7 && products(plp).get(0).equals("Polo T-shirt"));
    }

    /** Taps the listing's filter button and opens the filter page, as the host would. */
    private static Activity open(ActivityController<PLPActivity> controller) {
        controller.get().findViewById(R.id.filter_cta).performClick();
        // Paused before the filter page is followed, as the listing would be when another screen
        // opens.
        controller.pause();
        Activity filter = follow(controller.get());
        assertTrue(filter instanceof FilterActivity);
        waitFor("the filter page", () -> texts(filter).contains("Brand"));
        return filter;
    }

    /** Taps Apply and hands the filter page's result back to the listing, as the host would. */
    private static void applyAndReturn(ActivityController<PLPActivity> controller, Activity filter) {
        filter.findViewById(R.id.apply_filter).performClick();
        // Apply must finish the filter page before returnResult hands its result to the listing.
        assertTrue(filter.isFinishing());
        returnResult(controller, filter);
    }

    static void click(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
        // The condition holds at once; the call only comes between this tap and the next step.
        waitFor("the tap on " + text, () -> true);
    }
}
