/*
 * Taps the toolbar's buttons and overflow entries and checks which screen each one starts. started
 * takes the activity's next started intent and names it by its component's class, or by its data
 * URI when it has no component, as with the Rate the app link. The guest test covers the home page
 * and then a listing's title and back button. The signed-in test waits for the bag badge, walks
 * the account entries, logs out, and follows the home page's replacement to check that the guest
 * menu is back.
 */
package com.zenroro.b2b.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.contactus.ContactUsActivity;
import com.zenroro.b2b.favorites.FavoritesActivity;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.MyAccountActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The toolbar's buttons and its overflow menu open their screens. */
public class ToolbarTest extends CoreTestBase {

    private static String started(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void guestToolbarOpensItsScreens() {
        BaseBrandActivity home = openHome().get();
        System.out.println("home toolbar: " + texts(home.findViewById(R.id.toolbar)));
        click(home.findViewById(R.id.tool_bar_search_button));
        assertEquals(SearchActivity.class.getName(), started(home));
        click(home.findViewById(R.id.tool_bar_bag_button));
        assertEquals(CheckoutActivity.class.getName(), started(home));
        // tapOverflow picks an entry by its title, and the titles differ by session: Log in for a
        // guest, My account and Log out once signed in.
        tapOverflow(home, "Log in");
        assertEquals(LoginActivity.class.getName(), started(home));
        tapOverflow(home, "Favourites");
        assertEquals(FavoritesActivity.class.getName(), started(home));
        tapOverflow(home, "Contact us");
        assertEquals(ContactUsActivity.class.getName(), started(home));
        tapOverflow(home, "Rate the app");
        // Compared as a URI string because this intent has no component.
        assertEquals("market://details?id=com.zenroro.tablez", started(home));

        // A listing has a title and a back button in place of the logo; back closes it.
        StylesListRequest request = new StylesListRequest(20, 1, new ArrayList<>(Arrays.asList("c-women")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PLPActivity.class)
                .putExtra("PRODUCT_LISTING_ARGS", new ProductListingArgument("Women", null, request));
        PLPActivity listing = open(PLPActivity.class, intent).get();
        waitFor("the listing", () -> texts(listing).contains("Wrap Dress"));
        System.out.println("listing toolbar: " + texts(listing.findViewById(R.id.toolbar)));
        // The title Women is the one passed in the ProductListingArgument.
        assertTrue(texts(listing.findViewById(R.id.toolbar)).contains("Women"));
        click(listing.findViewById(R.id.tool_bar_back_button));
        // Back finishes the listing itself rather than starting another screen.
        assertTrue(listing.isFinishing());
    }

    @Test
    public void signedInMenuShowsBagCountAndAccountScreens() {
        signIn("asha@example.com", "Passw0rd!");
        BaseBrandActivity home = openHome().get();
        TextView badge = home.findViewById(R.id.cart_count);
        // The badge is filled after sign-in, so it is awaited; contentEquals compares against the
        // CharSequence directly, e.g. "1" against a text of 1.
        waitFor("the bag count", () -> "1".contentEquals(badge.getText()));
        tapOverflow(home, "My account");
        assertEquals(MyAccountActivity.class.getName(), started(home));
        tapOverflow(home, "My orders");
        assertEquals(MyOrderActivity.class.getName(), started(home));
        tapOverflow(home, "My loyalty");
        assertEquals(MyLoyaltyActivity.class.getName(), started(home));
        // Logging out ends the session and finishes home; following(home) gives the activity
        // started in its place.
        tapOverflow(home, "Log out");
        assertFalse(AuthenticationManager.getInstance().isLoggedin());
        assertTrue(home.isFinishing());
        Activity fresh = following(home).get();
        assertTrue(fresh instanceof BaseBrandActivity);
        waitFor("the guest's home", () -> texts(fresh).contains("Shop by brand"));
        tapOverflow(fresh, "Log in");
        assertEquals(LoginActivity.class.getName(), started(fresh));
    }
}
