/*
 * Opens the footwear filter page and checks that the Delivery Time tab requests nothing until a
 * pincode is picked. Tapping the pincode field follows to SearchSuggestionsActivity; the entered
 * pincode is handed back to the filter controller, which then loads delivery options and stores
 * the pincode as the recent one. Under Nearby Stores the default distance is 10 kms. Picking a
 * store enables Apply, and once the filter page's result goes back, the listing shows only that
 * store's brands.
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.zenroro.b2b.plp.ProductListingTest.listing;
import static com.zenroro.b2b.plp.ProductListingTest.products;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Delivery time and nearby stores on the filter page, from a picked pincode. */
@Config(qualifiers = "w400dp-h1400dp")
public class DeliveryStoreFilterTest extends ShopTestBase {

    @Test
    public void pincodeLoadsDeliveryAndStoresAndAStoreFilters() {
        ActivityController<PLPActivity> plp = listing("Footwear", "c-footwear", 20);
        waitFor("the listing", () -> products(plp.get()).contains("Block Heels"));
        plp.get().findViewById(R.id.filter_cta).performClick();
        // The listing is paused before the filter page is built from its recorded intent, as when
        // a new screen comes to the front.
        plp.pause();
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class,
                Shadows.shadowOf(plp.get()).getNextStartedActivity()).setup();
        FilterActivity page = filter.get();
        FilterFragment filters = (FilterFragment) page.mPagerAdapter.getItem(0);

        FilterSortTest.click(page, "Delivery Time");
        waitFor("the delivery tab", () -> page.findViewById(R.id.pincode_view_mask) != null);
        // With no pincode yet, the progress frame stays gone and deliveryOptionsResponse stays
        // null, so no delivery call was made.
        assertEquals("no pincode, no call", View.GONE, page.findViewById(R.id.progressFrame).getVisibility());
        assertNull(filters.deliveryOptionsResponse);

        page.findViewById(R.id.pincode_view_mask).performClick();
        // The filter page is paused before the picker is followed, and later the picker's result
        // goes back to this same controller.
        filter.pause();
        Activity picker = follow(page);
        assertTrue(picker instanceof SearchSuggestionsActivity);
        ((EditText) picker.findViewById(R.id.pincode_edittext)).setText("560001");
        picker.findViewById(R.id.search_go_button).performClick();
        // Hands the picker's result, with pincode 560001, back to the filter page, which then
        // loads delivery options for it.
        returnResult(filter, picker);
        waitFor("the delivery options", () -> texts(page).contains("Same Day Delivery (3)"));
        // The picked pincode is also saved under PREF_KEY_RECENT_PIN.
        assertEquals("560001", APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null));

        FilterSortTest.click(page, "Nearby Stores");
        // The row's text carries more after the store name, so it is matched by prefix.
        waitFor("the stores", () -> texts(page).stream().anyMatch(t -> t.startsWith("Acme & Northwind, MG Road")));
        assertEquals("10 kms", ((Spinner) page.findViewById(R.id.distanceSpinner)).getSelectedItem());
        System.out.println(texts(page));
        // The whole row text is looked up first because click() matches the full text.
        FilterSortTest.click(page, texts(page).stream().filter(t -> t.startsWith("Acme & Northwind, MG Road")).findFirst().get());
        assertTrue(page.findViewById(R.id.apply_filter).isEnabled());
        page.findViewById(R.id.apply_filter).performClick();
        returnResult(plp, page);
        // Leather Sneakers is the only listed product from the chosen store's brands.
        waitFor("the listing of the store's brands", () -> products(plp.get()).equals(Arrays.asList("Leather Sneakers")));
    }
}
