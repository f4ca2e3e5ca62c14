/*
 * Drives the store locator end to end under Robolectric. A link is routed to the helper screen,
 * and the pincode and brand pickers are run as for-result screens whose answers are fed back. Go
 * then opens the store list, where the test checks its map, a row tap and the popup actions. Every
 * screen opened through open is kept in opened, so the teardown step closes it whichever assertion
 * failed. The setup step replaces any stored recent pincode, so the helper starts the same way in
 * each test; the second test shows that Go then asks for a pincode instead of searching.
 */
package com.zenroro.b2b.shopastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.shopastore.shopastorehelper.ShopAStoreHelperActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store locator link, brand and pincode pickers, and the stores near it. */
public class StoreLocatorTest extends ShopTestBase {

    /**
     * Controllers of every screen the helpers opened, in opening order; only closeScreens reads
     * it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void tapsAllowedNoRecentPincode() {
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "");
    }

    @org.junit.After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Each controller is finished inside its own try, so a screen that throws does not
            // stop the screens after it from being torn down.
            try { c.pause().stop().destroy(); } catch (RuntimeException gone) { /* already finished */ }
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup takes the screen through create, start and resume, so the returned activity
        // already has its views inflated.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the store-locator link opens, through the app's own link routing. */
    private ShopAStoreHelperActivity openStoreLocatorLink() {
        // The anonymous listener can only hand its intent out through this one-slot array, because
        // locals it captures must be effectively final. open reads intent[0] right after the call,
        // so the routing is expected to answer before getPageTypeForUrl returns.
        Intent[] intent = new Intent[1];
        UrlRedirectionManager.getPageTypeForUrl("shopapp://shopstore", null, new UrlRedirectionManager.UrlRedirectionListener() {
            public void onResult(int pageType, String url, String id, Bundle bundle) {
                // Builds the intent the app itself would start for the routed page type, so the
                // helper opens as it would from a real link.
                intent[0] = UrlRedirectionManager.getIntentForPageType(RuntimeEnvironment.getApplication(), pageType, url, id, bundle, null, null);
            }
            // A routing failure fails the test here instead of leaving intent[0] unset.
            public void onFailure(Throwable throwable) { throw new AssertionError(throwable); }
        });
        ShopAStoreHelperActivity helper = open(ShopAStoreHelperActivity.class, intent[0]);
        // Waits until the Go button exists, so callers can tap the search form's views straight
        // away.
        waitFor("the search", () -> helper.findViewById(R.id.go_button) != null);
        return helper;
    }

    /** Runs the picker the app started for a result, lets the step act on it, and hands its result back. */
    private void pick(Activity from, Class<? extends Activity> picker, java.util.function.Consumer<Activity> step) {
        // Robolectric records started screens but does not launch them. So the for-result intent
        // is taken from the calling screen, checked to name the expected picker, and used to open
        // the picker as a real screen.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity p = open(picker, started.intent);
        step.accept(p);
        // The step is expected to end with the picker finishing. Its result code and data are read
        // only after that.
        waitFor("the picker's answer", p::isFinishing);
        // receiveResult hands the picker's result to the caller's onActivityResult, matched by the
        // intent the caller started it with. The main looper is then run 400 ms ahead, so work the
        // caller posts in reply is done before the next assertion.
        Shadows.shadowOf(from).receiveResult(started.intent, Shadows.shadowOf(p).getResultCode(), Shadows.shadowOf(p).getResultIntent());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Taps the entry with the given id in the popup menu the screen shows on top. */
    private static void chooseFromPopup(Activity activity, int id) {
        // The popup menu opens as its own window, taken here as the last root view the window
        // manager holds. Its ListView has one adapter item per MenuItem.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        List<android.view.View> roots = windows.getViews();
        ListView menu = (ListView) find(roots.get(roots.size() - 1), v -> v instanceof ListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Entries are matched by menu id, not position, so the order of entries in the popup
            // does not matter.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == id) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
                // Idling the main looper lets the click's handling, including any screen it
                // starts, finish before the caller reads the started queue.
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such entry in the popup");
    }

    /**
     * Registers an activity that accepts the action on the scheme in Robolectric's package
     * manager, so such intents resolve. For the scheme "tel" the component is
     * com.example.tel/com.example.tel.Main.
     */
    private static void acceptAll(String action, String scheme) {
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void linkPickersAndGoShowTheBrandsStoresNearThePincode() {
        // The call and directions entries start dial and view intents, so handlers for them are
        // registered before the popup entries are chosen.
        acceptAll(Intent.ACTION_DIAL, "tel");
        acceptAll(Intent.ACTION_VIEW, "http");
        ShopAStoreHelperActivity helper = openStoreLocatorLink();
        helper.findViewById(R.id.pincode_search_input).performClick();
        pick(helper, SearchSuggestionsActivity.class, p -> {
            ((EditText) p.findViewById(R.id.pincode_edittext)).setText("560001");
            p.findViewById(R.id.search_go_button).performClick();
        });
        helper.findViewById(R.id.brand_search_input).performClick();
        pick(helper, SearchBrandActivity.class, p -> {
            // The brand list loads after the picker opens, so the brand is tapped only once its
            // text shows.
            waitFor("the brands", () -> texts(p).contains("Acme"));
            tap(p.getWindow().getDecorView(), "Acme");
        });
        // Both answers reached the helper: its fields now show the picked brand and the pincode.
        assertTrue(texts(helper).containsAll(Arrays.asList("Acme", "560001")));

        helper.findViewById(R.id.go_button).performClick();
        // Go's intent is only recorded, so the store list is opened from it explicitly.
        Intent go = Shadows.shadowOf(helper).getNextStartedActivity();
        ShopAStoreActivity stores = open(ShopAStoreActivity.class, go);
        waitFor("the stores", () -> texts(stores).contains("1 store found"));
        // The full visible text in order: the pincode and brand header, the count, then the row's
        // number, name, address, distance and button label.
        assertEquals(Arrays.asList("560001", "Acme", "1 store found", "1", "Acme & Northwind, MG Road", "12, MG Road", "0.2 km", "Shop this store"), texts(stores));
        // One map marker per store found.
        assertEquals(1, stores.getview().map.getMarkers().size());

        RecyclerView list = stores.findViewById(R.id.store_list);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Tapping a row moves the map camera onto that store at zoom 15. Its latitude, 12.9752, is
        // the same one the directions link uses below.
        row.performClick();
        assertEquals(15.0, stores.getview().map.getCameraZoom(), 0.01);
        assertEquals(12.9752, stores.getview().map.getCameraTarget().latitude, 1e-6);

        row.findViewById(R.id.pickup_cta).performClick();
        Intent products = Shadows.shadowOf(stores).getNextStartedActivity();
        assertEquals(PLPActivity.class.getName(), products.getComponent().getClassName());
        // The assertion message prints the extra, so a failure shows what was passed in place of
        // the listing arguments.
        assertTrue(String.valueOf(products.getExtras().get("PRODUCT_LISTING_ARGS")), products.getExtras().getParcelable("PRODUCT_LISTING_ARGS") != null);

        // wanted[i] is the data expected from choosing items[i]. The call entry dials the store's
        // number, and directions opens a route to the store's coordinates.
        String[] wanted = {"tel:08041112222", "http://maps.google.com/maps?&daddr=12.9752,77.605"};
        int[] items = {R.id.action_call, R.id.action_directions};
        for (int i = 0; i < 2; i++) {
            waitFor("taps allowed again", () -> true);
            // The popup is opened afresh for each entry, because choosing an entry closes it.
            row.findViewById(R.id.more_options).performClick();
            chooseFromPopup(stores, items[i]);
            assertEquals(wanted[i], Shadows.shadowOf(stores).getNextStartedActivity().getData().toString());
        }
    }

    @Test
    public void goWithoutPincodeAsksForItAndWithoutBrandListsAllBrandsByDistance() {
        ShopAStoreHelperActivity helper = openStoreLocatorLink();
        // With no recent pincode, Go opens the pincode picker instead of the store list.
        helper.findViewById(R.id.go_button).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(helper).getNextStartedActivityForResult();
        assertEquals(SearchSuggestionsActivity.class.getName(), asked.intent.getComponent().getClassName());
        // A for-result start is recorded in both of Robolectric's queues, so the plain queue holds
        // the same intent. The null after it shows that Go started nothing else, in particular no
        // store list.
        assertEquals(asked.intent, Shadows.shadowOf(helper).getNextStartedActivity());
        assertNull(Shadows.shadowOf(helper).getNextStartedActivity());

        // The picker is not run here; its answer is handed back directly, with the PIN_CODE extra
        // it returns.
        Shadows.shadowOf(helper).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("PIN_CODE", "560001"));
        waitFor("taps allowed again", () -> true);
        helper.findViewById(R.id.go_button).performClick();
        ShopAStoreActivity stores = open(ShopAStoreActivity.class, Shadows.shadowOf(helper).getNextStartedActivity());
        waitFor("the stores", () -> texts(stores).contains("2 stores found"));
        List<String> shown = texts(stores);
        // Without a brand the header reads All Brands. The message prints the whole text list, so
        // a mismatch is easy to read.
        assertEquals(shown.toString(), Arrays.asList("560001", "All Brands", "2 stores found", "1", "Acme & Northwind, MG Road"), shown.subList(0, 5));
        RecyclerView.Adapter rows = ((RecyclerView) stores.findViewById(R.id.store_list)).getAdapter();
        assertEquals(2, rows.getItemCount());
        // Row 1 is bound into a freshly created holder instead of being looked up, so the check
        // does not depend on which rows the list has laid out.
        RecyclerView.ViewHolder second = rows.createViewHolder(stores.findViewById(R.id.store_list), rows.getItemViewType(1));
        rows.bindViewHolder(second, 1);
        // The second store is numbered 2 and follows the first, the by-distance order the test
        // name gives.
        assertEquals(Arrays.asList("2", "Lumen & Tessera, Indiranagar"), texts(second.itemView).subList(0, 2));
        // One marker per store, both brands included.
        assertEquals(2, stores.getview().map.getMarkers().size());
    }
}
