/*
 * Opens the brand list and waits for it to load, then checks the shown texts and the adapter's
 * letter index. It then types queries into the search view to check matching, an empty result and
 * the full list coming back. Finally it taps a brand and checks the page intent the list starts.
 */
package com.zenroro.b2b.allbrands;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.basetemplate.mastertemplate.MasterTestBase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * All brands A-Z under their letters, filtered as the user types (a search that
 * matches nothing lists none), and a tapped brand opens its page.
 */
public class AllBrandsTest extends MasterTestBase {

    @Test
    public void brandsListedByLetterFilteredAndOpened() {
        BrandListActivity brands = open(BrandListActivity.class, new Intent(APPNucleus.getAppContext(), BrandListActivity.class)).get();
        ListView list = brands.findViewById(R.id.brandList);
        waitFor("the brands", () -> texts(brands).contains("Tessera"));
        // Each letter header precedes its brand: four brands under four letters, with the title
        // first, give nine texts.
        assertEquals(Arrays.asList("All Brands", "A", "Acme", "L", "Lumen", "N", "Northwind", "T", "Tessera"), texts(brands));
        AllBrandsAdapter index = (AllBrandsAdapter) list.getAdapter();
        assertArrayEquals(new Object[]{"A", "L", "N", "T"}, index.getSections());
        // The assertions expect section and position numbers to coincide here: section 2 ("N")
        // maps to position 2, and position 3 to section 3 ("T").
        assertEquals(2, index.getPositionForSection(2));
        assertEquals(3, index.getSectionForPosition(3));

        SearchView search = brands.findViewById(R.id.brandSeach);
        search.setQuery("wind", false);
        waitFor("the matching brand", () -> !texts(brands).contains("Acme"));
        // "wind" matches inside a name. The typed query shows as a text too, and the letter
        // headers drop out.
        assertEquals(Arrays.asList("All Brands", "wind", "Northwind"), texts(brands));
        search.setQuery("zzz", false);
        // A query matching nothing is checked by the adapter's row count, because the query text
        // itself still shows.
        waitFor("no brand", () -> list.getAdapter().getCount() == 0);
        search.setQuery("", false);
        // Both a brand and its letter must return, so clearing the query restores the headers as
        // well.
        waitFor("every brand again", () -> texts(brands).contains("Tessera") && texts(brands).contains("T"));

        tap(list, "Tessera");
        // The tapped brand's intent names BrandActivity and carries the brand id in a BrandParams
        // extra.
        Intent page = redirected(brands);
        assertEquals(BrandActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("b-tessera", ((BrandParams) page.getParcelableExtra("ARGUMENTS")).getId());
    }
}
