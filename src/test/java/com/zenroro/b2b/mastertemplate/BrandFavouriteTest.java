/*
 * Checks the heart on brand pages. Signed in as the seeded member, whose favourites include
 * b-northwind, the Northwind heart starts selected and a tap removes the brand. The Tessera heart
 * starts unselected and a tap adds that brand. favourites() checks each change on the backend.
 * Signed out, the heart instead starts LoginActivity for a result.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.basetemplate.mastertemplate.MasterTestBase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The heart on a brand page adds or removes the brand from favourites. */
public class BrandFavouriteTest extends MasterTestBase {

    @Test
    public void heartAddsAndRemovesTheBrandWhenSignedIn() throws Exception {
        // Sign-in comes first, since the repo sync and favourites() both use the token it stores.
        AuthenticationManager.getInstance().setKeycloack(APPNucleus.getKeycloackAPIClient()
                .keycloakAuth("asha@example.com", "Passw0rd!").execute().body().getData());
        FavouritesRepo repo = APPNucleus.getFavouritesRepo();
        repo.syncCache();
        // The seeded b-northwind favourite appears in the cache, so the Northwind heart opens
        // selected.
        waitFor("the favourites", () -> repo.isFavourite("b-northwind"));
        BrandActivity northwind = page(BrandActivity.class, new BrandParams("b-northwind",
                new ArrayList<>(Arrays.asList("NORTHWIND")), 20, "brandMasterTemplate"), "Northwind");
        waitFor("the top bar", () -> northwind.findViewById(R.id.favorite) != null);
        View heart = northwind.findViewById(R.id.favorite);
        assertTrue(heart.isSelected());
        click(heart);
        // Waits for the server's list before the heart's own state is checked.
        waitFor("the brand removed", () -> !favourites().contains("\"b-northwind\""));
        assertFalse(heart.isSelected());
        // The Northwind page is paused before the Tessera page is opened.
        pause(northwind);

        View tesseraHeart = tesseraPage().findViewById(R.id.favorite);
        assertFalse(tesseraHeart.isSelected());
        click(tesseraHeart);
        waitFor("the brand added", () -> favourites().contains("\"b-tessera\""));
        assertTrue(tesseraHeart.isSelected());
    }

    @Test
    public void heartOpensLoginFirstWhenSignedOut() {
        BrandActivity brand = tesseraPage();
        click(brand.findViewById(R.id.favorite));
        // Robolectric records the login intent together with its request code.
        ShadowActivity.IntentForResult login = Shadows.shadowOf(brand).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The heart asks for login with request code 5.
        assertEquals(5, login.requestCode);
    }

    private BrandActivity tesseraPage() {
        // The Tessera brand is opened with two display names and the brand master template.
        BrandActivity brand = page(BrandActivity.class, new BrandParams("b-tessera",
                new ArrayList<>(Arrays.asList("TESSERA", "TESSERA KIDS")), 20, "brandMasterTemplate"), "Tessera");
        // The heart is looked for only after the top bar holds the favourite view.
        waitFor("the top bar", () -> brand.findViewById(R.id.favorite) != null);
        return brand;
    }

    private static String favourites() {
        try {
            // The same authorised GET of the favourites list that the app syncs with; its raw JSON
            // is searched for quoted brand ids.
            return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/m/mobapi/favourite")
                    .header("Authorization", "Bearer " + AuthenticationManager.getInstance().getAccessToken())
                    .build()).execute().body().string();
        } catch (java.io.IOException e) {
            // An IOException is wrapped so favourites() can be called inside waitFor conditions
            // with no checked exception.
            throw new AssertionError(e);
        }
    }
}
