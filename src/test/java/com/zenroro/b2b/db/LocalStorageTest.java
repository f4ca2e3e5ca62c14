/*
 * Checks the lists and tables kept on the device and the search screen that reads one of them.
 * Entries are told apart by when they were added, so nextMoment runs between additions to give
 * each one a later time; each test then checks which entries a store keeps and in what order. The
 * guest bag test checks the message each add returns against a maximum quantity, then an update
 * and a removal. The size-suggestion test sets Asia/Kolkata as the default time zone for its run
 * and restores the previous zone in finally, so other tests keep theirs.
 */
package com.zenroro.b2b.db;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.CoreTestBase;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search screen lists the newest five searches; the local lists keep their
 * newest entries (brands 5, recently viewed 30, pincodes 5), the guest bag adds, caps, updates and
 * removes lines, and a size suggestion is replaced only by newer server data.
 */
public class LocalStorageTest extends CoreTestBase {

    /** Lets the clock move on, so that entries added one after another have distinct times. */
    private static void nextMoment() {
        long now = System.currentTimeMillis();
        // Spins until the clock passes now + 1, so at least 2 ms go by: started at 1000 it returns
        // only at 1002 or later; yield hands the CPU to other threads while waiting.
        while (System.currentTimeMillis() <= now + 1) {
            Thread.yield();
        }
    }

    @Test
    public void searchScreenListsNewestFiveSearches() {
        // Six searches, each in its own SearchActivity that finishes on go; only five are kept, so
        // shirt, the first, must fall out.
        for (String query : new String[]{"shirt", "dress", "linen", "sneakers", "jacket", "scarf"}) {
            SearchActivity search = open(SearchActivity.class, AppFactory.getInstance().createSearchActivityIntent()).get();
            ((EditText) search.findViewById(R.id.search_edit_text)).setText(query);
            click(search.findViewById(R.id.search_go_button));
            assertTrue(search.isFinishing());
        }
        SearchActivity search = open(SearchActivity.class, AppFactory.getInstance().createSearchActivityIntent()).get();
        waitFor("the recent searches", () -> texts(search).contains("Recently searched"));
        System.out.println("search screen: " + texts(search));
        // The texts after the first are the newest rows, capitalised: Scarf, Jacket, Sneakers.
        assertEquals(Arrays.asList("Scarf", "Jacket", "Sneakers"), texts(search).subList(1, 4));
        RecyclerView recent = search.findViewById(R.id.recycler_view);
        // The adapter holds five rows even though not all are on screen; scrolling to position 4
        // brings Dress, the oldest kept, into view.
        assertEquals(5, recent.getAdapter().getItemCount());
        recent.scrollToPosition(4);
        waitFor("the oldest kept search", () -> texts(search).contains("Dress"));
        assertFalse(texts(search).contains("Shirt"));
    }

    @Test
    public void listsKeepTheirNewestEntries() {
        Context context = RuntimeEnvironment.getApplication();
        RecentBrandDb brands = RecentBrandDb.getInstance(context);
        // Six brands into a list of five, so Acme, the oldest, drops out.
        for (String brand : new String[]{"Acme", "Northwind", "Lumen", "Tessera", "Zeta", "Omega"}) {
            brands.add(brand);
            nextMoment();
        }
        brands.add("Lumen"); // chosen again: it moves to the front and drops nothing else
        assertEquals(Arrays.asList("Lumen", "Omega", "Zeta", "Tessera", "Northwind"), brands.getAll());

        RecentlyViewedDb viewed = RecentlyViewedDb.getInstance(context);
        // Styles 1001 to 1031 are 31 entries for a limit of 30, so only 1001 drops: 1031 sits at
        // index 0 and 1002 at index 29.
        for (int style = 1001; style <= 1031; style++) {
            viewed.add(String.valueOf(style));
            nextMoment();
        }
        List<String> styles = viewed.getAllStyleId();
        assertEquals(30, styles.size());
        assertEquals("1031", styles.get(0));
        assertEquals("1002", styles.get(29));

        PINCodeDataSourceDB pins = PINCodeDataSourceDB.getInstance();
        // Six pincodes for five places; 560001 drops and the rest come back newest first.
        for (String pin : new String[]{"560001", "560038", "400001", "110001", "744101", "600001"}) {
            pins.addPincode(pin);
            nextMoment();
        }
        assertEquals(Arrays.asList("600001", "744101", "110001", "400001", "560038"), pins.getAllEntry());
    }

    @Test
    public void guestBagAddsCapsUpdatesAndRemovesLines() {
        MyBagDb bag = MyBagDb.getInstance(RuntimeEnvironment.getApplication());
        // The first add of 2 against a maximum of 5 is accepted; adding 4 more would make 6, so
        // the line is held at 5 with the maximum message, and a further 1 is refused outright.
        assertEquals("Yay! Added to Bag", bag.add("100702", 2, 5));
        assertEquals("Bag Updated! You have the maximum quantity of this product in your bag.", bag.add("100702", 4, 5));
        assertEquals("Sorry! you already have the maximum quantity of this product in your bag", bag.add("100702", 1, 5));
        // The second product gets a later time, and the order below, 100102 then 100702, depends
        // on the two lines having distinct times.
        nextMoment();
        bag.add("100102", 1, 5);
        // Lowers the first line by 2, from the capped 5 to 3.
        bag.updateQunatity("100702", -2);
        List<String> lines = new ArrayList<>();
        for (UpdateProduct line : bag.getAll()) {
            lines.add(line.skuId + "x" + line.qty);
        }
        assertEquals(Arrays.asList("100102x1", "100702x3"), lines);
        // Once removed, a product's quantity reads 0 and only one line remains.
        bag.remove("100102");
        assertEquals(0, bag.getQuantity("100102"));
        assertEquals(1, bag.getAll().size());
    }

    @Test
    public void sizeSuggestionIsReplacedOnlyByNewerServerData() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            SizeSuggestionDb sizes = SizeSuggestionDb.getInstance();
            // Same gender, category and brand: S at 10:00Z stays when M arrives stamped 09:00Z,
            // because M is older; L at 10:30Z is newer and takes its place, leaving a single
            // entry.
            sizes.add(new SizeSuggestionModel("Women", "Dresses", "S", "Lumen", 0, "2024-05-01T10:00:00Z"));
            sizes.add(new SizeSuggestionModel("Women", "Dresses", "M", "Lumen", 0, "2024-05-01T09:00:00Z"));
            assertTrue(sizes.isSizePresent("Women", "Dresses", "S"));
            assertFalse(sizes.isSizePresent("Women", "Dresses", "M"));
            sizes.add(new SizeSuggestionModel("Women", "Dresses", "L", "Lumen", 0, "2024-05-01T10:30:00Z"));
            assertTrue(sizes.isSizePresent("Women", "Dresses", "L"));
            assertEquals(1, sizes.getAll().size());
            // A Men Shirts entry sits beside the Women one; looking it up with lower-case men and
            // shirts still finds it, so those two keys match regardless of case.
            sizes.add(new SizeSuggestionModel("Men", "Shirts", "M"));
            assertTrue(sizes.isSizePresent("men", "shirts", "M"));
            assertTrue(sizes.isSizePresent("Women", "Dresses", "L"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
