/*
 * Exercises product tiles on a listing opened with a StylesListRequest for a single collection.
 * listing waits for a known product name, and tile walks the RecyclerView row by row, scrolling
 * each position into view so that its holder exists, until a row's texts contain the wanted name.
 * The guest test reads what each tap started from the activity shadow: a product page, nothing but
 * an alert for a store-only product, or the login screen carrying the favourite to add. The
 * signed-in test flips hearts and confirms each change in the local favourites repository and on
 * the server through serverFavourites.
 */
package com.zenroro.b2b.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * On a listing, a tile opens its product page, a store-only product shows its
 * dialog instead, and the heart adds and removes a favourite, or asks a guest to log in.
 */
public class ProductTapTest extends CoreTestBase {

    private PLPActivity listing(String title, String collection, String shown) {
        // The collection id is passed as a one-item list.
        StylesListRequest request = new StylesListRequest(20, 1, new ArrayList<>(Arrays.asList(collection)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PLPActivity.class)
                .putExtra("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, request));
        PLPActivity listing = open(PLPActivity.class, intent).get();
        // Waiting for a name from the first results makes sure the adapter has items before tile
        // counts them.
        waitFor("the listing", () -> texts(listing).contains(shown));
        return listing;
    }

    /** The tile of the named product, scrolled into view. */
    private static View tile(PLPActivity listing, String name) {
        RecyclerView list = listing.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows near the visible window have view holders, so each position is scrolled to
            // and awaited before it is read; position is an effectively final copy of i for the
            // lambda.
            list.scrollToPosition(i);
            int position = i;
            waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) {
                return row;
            }
        }
        // Reached when no loaded row matches, including when the adapter is empty.
        throw new AssertionError("no tile for " + name);
    }

    @Test
    public void tilesOpenProductOrStoreOnlyDialogAndGuestHeartAsksToLogIn() {
        PLPActivity listing = listing("Women", "c-women", "Wrap Dress");
        click(tile(listing, "Maxi Dress"));
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // the latest tap started.
        Intent product = Shadows.shadowOf(listing).getNextStartedActivity();
        assertEquals(PDPActivity.class.getName(), product.getComponent().getClassName());

        click(tile(listing, "Tote Bag"));
        // The store-only tile starts nothing; the null also shows that the product page's intent
        // was used up above.
        assertNull(Shadows.shadowOf(listing).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This is a Store Only product.", Shadows.shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        // The click goes to the heart inside the tile, not to the tile, so no product page is
        // started.
        click(tile(listing, "Silk Scarf").findViewById(R.id.favorite));
        Intent login = Shadows.shadowOf(listing).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the pending favourite: LOGIN_TO_ADD_TO_FAVORITE mode and the
        // tapped product's id, 1010.
        LoginActivityArgument argument = login.getParcelableExtra("ARGUMENTS");
        assertEquals(LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE, argument.getMode());
        assertEquals("1010", argument.getFavoriteItemRequest().getId());
    }

    /** The favourites the server holds for the signed-in user, from its own favourites call. */
    private static String serverFavourites() {
        // Asks the backend directly with the access token the app holds, so the result is
        // independent of the app's own favourite state.
        Request request = new Request.Builder().url(backend.url() + "/m/mobapi/favourite")
                .header("Authorization", "Bearer " + AuthenticationManager.getInstance().getAccessToken()).build();
        // try-with-resources closes the response; an IOException is rethrown as an AssertionError,
        // so the method needs no throws clause and can run inside a waitFor lambda.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void signedInHeartRemovesAndAddsFavourites() {
        signIn("asha@example.com", "Passw0rd!");
        // The listing is opened only after the saved favourites have loaded, otherwise the Linen
        // Shirt heart could start unselected.
        waitFor("her saved favourites", () -> APPNucleus.getFavouritesRepo().isFavourite("1003"));
        PLPActivity listing = listing("Men", "c-men", "Oxford Shirt");
        View saved = tile(listing, "Linen Shirt").findViewById(R.id.favorite);
        assertTrue(saved.isSelected());
        // The heart's selected state changes at once on click, while the server's copy is awaited
        // afterwards because it updates later.
        click(saved);
        assertFalse(saved.isSelected());
        // Matches the raw JSON text "id":"1003" in the response body.
        waitFor("the server to drop the favourite", () -> !serverFavourites().contains("\"id\":\"1003\""));

        View heart = tile(listing, "Polo T-shirt").findViewById(R.id.favorite);
        click(heart);
        assertTrue(heart.isSelected());
        assertTrue(APPNucleus.getFavouritesRepo().isFavourite("1013"));
        waitFor("the server to keep the favourite", () -> serverFavourites().contains("\"id\":\"1013\""));
        // A signed-in heart tap starts no screen, unlike the guest's, which starts the login
        // screen.
        assertNull(Shadows.shadowOf(listing).getNextStartedActivity());
    }
}
