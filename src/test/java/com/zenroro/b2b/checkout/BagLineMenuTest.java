/*
 * Each test opens the bag, clicks the line's remove_item to raise its popup menu, picks an entry
 * through choose and waits for the empty-bag text. A signed-in line moves to favourites. A guest's
 * locally stored line is removed, leaving the local store empty. A guest asking to move is sent to
 * the login screen, and after signing in and coming back the line moves.
 */
package com.zenroro.b2b.checkout;

import android.app.Activity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** A bag line's menu removes the line or moves it to favourites. */
public class BagLineMenuTest extends CheckoutTestBase {

    @Test
    public void lineMovesToFavouritesOrIsRemovedFromTheGuestsLocalBag() {
        signIn("asha@example.com", "Passw0rd!");
        ActivityController<CheckoutActivity> screen = openBag();
        Activity bag = screen.get();
        bag.findViewById(R.id.remove_item).performClick();
        choose("Move to Favourites");
        waitFor("the bag empty", () -> texts(bag).contains(EMPTY_BAG));
        assertTrue(APPNucleus.getFavouritesRepo().isFavourite("1001"));

        // The signed-in bag is closed before signing out, so the guest's bag opens as a new
        // screen.
        leave(screen);
        MyAccountManager.getInstance().logout();
        // Signed out, the bag reads the local store, seeded here with a single line.
        MyBagDb.getInstance().add("101001", 1, 5);
        Activity guest = openBag().get();
        guest.findViewById(R.id.remove_item).performClick();
        choose("Remove");
        waitFor("the guest's bag empty", () -> texts(guest).contains(EMPTY_BAG));
        assertTrue(MyBagDb.getInstance().getAll().isEmpty());
    }

    @Test
    public void guestIsAskedToLogInAndTheLineThenMoves() {
        MyBagDb.getInstance().add("101001", 1, 5);
        ActivityController<CheckoutActivity> bag = openBag();
        bag.get().findViewById(R.id.remove_item).performClick();
        choose("Move to Favourites");
        // For a guest, choosing the move makes the app start the login screen, which the next
        // assertion checks.
        ActivityController<?> login = following(bag.get());
        assertTrue(login.get() instanceof LoginActivity);
        logIn(login.get(), "ravi@example.com", "Secret123");
        // backTo restarts the bag, gives it the login result and resumes it; the moved line is
        // checked after that.
        backTo(bag, login.get());
        waitFor("the line moved", () -> texts(bag.get()).contains(EMPTY_BAG));
        assertTrue(APPNucleus.getFavouritesRepo().isFavourite("1010"));
    }
}
