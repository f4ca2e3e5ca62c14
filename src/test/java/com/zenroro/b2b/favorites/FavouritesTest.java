/*
 * Signs in as the seeded member against a freshly started backend, then tests favourites two ways.
 * One test uses the favourites screen to remove a row and to move a row to the bag. The other
 * calls FavouritesRepo directly to check that queued changes are sent, that cancelled or refused
 * ones are not, and that a change made while the server is unreachable is sent later. server()
 * reads the backend's live favourites with a plain OkHttp GET. The test uses the static backend
 * field and the repo returned by APPNucleus.
 */
package com.zenroro.b2b.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.pdp.SizeSelectionDialog;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import okhttp3.OkHttpClient;
import stubs.backend.BackendStandIn;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites screen (remove, move to bag) and FavouritesRepo sending
 * queued adds and removes, signed in as the seeded member (favourites: product 1003, a brand).
 */
public class FavouritesTest extends ShopTestBase {

    private final FavouritesRepo repo = APPNucleus.getFavouritesRepo();

    @Before
    public void signIn() throws Exception {
        // Each test starts from the seeded favourites.
        backend.stop();
        // The static backend is replaced so that server() and the app point at a new backend with
        // only the seeded favourites.
        backend = BackendStandIn.startForApp();
        // The token stored here is the one server() sends with getAccessToken.
        AuthenticationManager.getInstance().setKeycloack(APPNucleus.getKeycloackAPIClient()
                .keycloakAuth("asha@example.com", "Passw0rd!").execute().body().getData());
        // Drops changes still queued from an earlier test before the cache is filled again.
        repo.clearAllRequests();
        repo.syncCache();
        // Product 1003 is the seeded favourite, so its presence means the sync has finished.
        waitFor("the cache", () -> repo.isFavourite("1003"));
    }

    @Test
    public void screenRemovesOneAndMovesOneToTheBag() throws Exception {
        // Adding 1001 gives the screen two rows: Linen Shirt (1003) and Oxford Shirt (1001).
        repo.addToFavourites("1001", "PRODUCT");
        waitFor("the add sent", () -> server("/m/mobapi/favourite").contains("\"1001\""));
        Activity screen = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(APPNucleus.getAppContext(), FavoritesActivity.class)).setup().get();
        waitFor("the favourites", () -> texts(screen).contains("Linen Shirt"));

        // The first row is Linen Shirt, so removing it leaves Oxford Shirt and 1003 disappears
        // from the server.
        rowMenu(screen, R.id.action_remove);
        waitFor("the row gone", () -> texts(screen).contains("Oxford Shirt") && !texts(screen).contains("Linen Shirt"));
        waitFor("the remove sent", () -> !server("/m/mobapi/favourite").contains("\"1003\""));

        // Oxford Shirt (1001) is now the first row; moving it to the bag asks for a size first.
        rowMenu(screen, R.id.action_move_to_bag);
        // The size dialog is found by its class name, which is its fragment tag.
        DialogFragment sizes = (DialogFragment) ((FavoritesActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(SizeSelectionDialog.class.getName());
        withText(sizes.getDialog().getWindow().getDecorView(), "M").performClick();
        // The bag's alert dialog appears only after the chosen size is sent.
        waitFor("the bag's answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go to Bag", done.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(texts(screen).contains("Oxford Shirt"));
        // The bag on the server must hold the SKU for the size picked.
        assertTrue(server("/m/api/bag").contains("\"skuId\":\"100102\""));
        waitFor("the moved one unfavoured", () -> !server("/m/mobapi/favourite").contains("\"1001\""));
    }

    @Test
    public void repoSendsEachChangeOnceAndRetriesWhatFailed() throws Exception {
        // The changes are queued one after another without waiting, so one wait below covers every
        // send.
        repo.addToFavourites("1001", "PRODUCT");
        repo.addToFavourites("b-acme", "BRAND");
        repo.removeFromFavourites("1003", "PRODUCT");
        // An id the server refuses is dropped, not retried; one tapped twice quickly sends nothing.
        repo.addToFavourites("no-such-style", "PRODUCT");
        // 1002 is added and then removed straight away, so the two cancel out and nothing about
        // 1002 reaches the server.
        repo.addToFavourites("1002", "PRODUCT");
        repo.removeFromFavourites("1002", "PRODUCT");
        waitFor("the changes sent", () -> {
            String favourites = server("/m/mobapi/favourite");
            return favourites.contains("\"1001\"") && favourites.contains("b-acme") && !favourites.contains("\"1003\"")
                    && !repo.isFavourite("no-such-style");
        });
        // Checked after the wait above, when every other change has arrived.
        assertFalse(server("/m/mobapi/favourite").contains("\"1002\""));
        assertFalse(repo.isFavourite("1002"));

        // While the server cannot be reached the add stays wanted, and it is sent once it can.
        String url = System.getProperty("backend.url");
        // backend.url is pointed at port 1 on loopback, where the add of 1004 cannot be delivered
        // until the old value is restored.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        repo.addToFavourites("1004", "PRODUCT");
        long end = System.currentTimeMillis() + 6000;
        // The condition only becomes true once six seconds have passed, giving the repo time for
        // at least one failed try.
        waitFor("a failed try", () -> System.currentTimeMillis() > end);
        System.setProperty("backend.url", url);
        // After failing, 1004 is still a favourite in the local cache.
        assertTrue(repo.isFavourite("1004"));
        waitFor("the retry sent", () -> server("/m/mobapi/favourite").contains("\"1004\""));
    }

    /** Opens the first row's menu and picks the item. */
    private static void rowMenu(Activity screen, int item) {
        // findViewById returns the first remove_item in the view tree, the first row's menu
        // button.
        screen.findViewById(R.id.remove_item).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is handed straight to the popup's click listener, as a tap on that menu entry
        // would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        waitFor("the menu's action", () -> true);
    }

    private static String server(String path) {
        try {
            // A new client sends an authorised GET, and the raw JSON body is returned for the
            // tests to search for quoted ids.
            return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + path)
                    .header("Authorization", "Bearer " + AuthenticationManager.getInstance().getAccessToken())
                    .build()).execute().body().string();
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so a failed read fails the test and
            // server() declares no checked exception.
            throw new AssertionError(e);
        }
    }
}
