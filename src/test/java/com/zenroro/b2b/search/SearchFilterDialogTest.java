/*
 * Checks the category sheets of the search screen on a large screen. In the first test, the Brand
 * sheet's list is narrowed by its own search, a brand is chosen, and the search then opens a
 * listing limited to that brand's product. In the second, a delivery time sheet is raised by
 * dispatching the category click event directly, and its pincode picker returns the typed pin into
 * the sheet, which then shows its list. Sheets are found by fragment tag and read through their
 * dialog window.
 */
package com.zenroro.b2b.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.search.filter.SearchFilterDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static com.zenroro.b2b.plp.ProductListingTest.products;
import static com.zenroro.b2b.search.SearchTest.next;
import static com.zenroro.b2b.search.SearchTest.open;
import static com.zenroro.b2b.search.SearchTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A search category's sheet adds the chosen values to the search; its pincode picker. */
@Config(qualifiers = "w1200dp-h800dp")
public class SearchFilterDialogTest extends ShopTestBase {

    @Test
    public void aBrandFromTheSheetNarrowsTheSearch() {
        ActivityController<SearchActivity> controller = open();
        SearchActivity search = controller.get();
        type(search, "sneakers");
        waitFor("the search categories", () -> texts(search).contains("Brand"));
        // The category is tapped in the activity's window, but the sheet lives in its own dialog
        // window, hence sheet().
        tap(search.getWindow().getDecorView(), "Brand");
        View sheet = sheet(search, "Brand");
        waitFor("the brands", () -> texts(sheet).contains("NORTHWIND"));
        ((SearchView) sheet.findViewById(R.id.search_view)).setQuery("tess", false);
        // Querying tess keeps TESSERA KIDS and drops NORTHWIND, which shows that the sheet's list
        // is filtered by the query.
        waitFor("the brands found", () -> texts(sheet).contains("TESSERA KIDS") && !texts(sheet).contains("NORTHWIND"));
        tap(sheet, "TESSERA KIDS");
        sheet.findViewById(R.id.done_button).performClick();
        // Done must remove the sheet's fragment before the search is run with the chosen brand.
        waitFor("the sheet to close", () -> search.getSupportFragmentManager().findFragmentByTag("Brand") == null);

        search.findViewById(R.id.search_go_button).performClick();
        ActivityController<PLPActivity> plp = next(controller).setup();
        // Of the two products a plain sneakers search lists, only Kids Sneakers is left once the
        // brand is added.
        waitFor("the listing of the brand", () -> products(plp.get()).equals(Arrays.asList("Kids Sneakers")));
        System.out.println(texts(plp.get()));
    }

    @Test
    public void thePincodeSheetTakesThePickedPin() {
        ActivityController<SearchActivity> controller = open();
        SearchActivity search = controller.get();
        FilterCategory delivery = new FilterCategory();
        delivery.setFilterType("delivery_time");
        delivery.setDisplayName("Delivery Time");
        delivery.setList(new ArrayList<>());
        Bundle extra = new Bundle();
        // The event carries the category wrapped in a SearchVO under ARGUMENTS; an empty value
        // list is enough, since only the pincode part is checked.
        extra.putParcelable("ARGUMENTS", new SearchVO(delivery));
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CATEGORY_CLICK", extra));
        // This sheet's tag is the category's filter type.
        View sheet = sheet(search, "delivery_time");
        // The list stays hidden until a pin has been picked.
        assertFalse(sheet.findViewById(R.id.filter_bottomsheet_recycler).getVisibility() == View.VISIBLE);

        sheet.findViewById(R.id.pincode_view_mask).performClick();
        // The search screen is paused, as it would be once the picker covers it, before the picker
        // is fetched and its result handed back.
        controller.pause();
        Activity picker = follow(search);
        assertTrue(picker instanceof SearchSuggestionsActivity);
        ((EditText) picker.findViewById(R.id.pincode_edittext)).setText("400001");
        picker.findViewById(R.id.search_go_button).performClick();
        returnResult(controller, picker);
        waitFor("the picked pin", () -> "400001".contentEquals(((SearchView) sheet.findViewById(R.id.pincode_search)).getQuery()));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.filter_bottomsheet_recycler).getVisibility());
    }

    /** The shown category sheet, found by the tag the search screen gives it. */
    private static View sheet(SearchActivity search, String tag) {
        waitFor("the sheet", () -> search.getSupportFragmentManager().findFragmentByTag(tag) instanceof SearchFilterDialog
                && ((SearchFilterDialog) search.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((SearchFilterDialog) search.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
