/*
 * Drives the bag screen through Robolectric. Each test either signs in or fills the local bag,
 * opens CheckoutActivity, clicks views by id, and waits on the screen's texts, toasts, popups or
 * dialogs before asserting on them. Tests that switch from a signed-in account to a guest first
 * leave the open screen, log out and seed the local bag, so the guest's prices come from that
 * seeded line. The applied coupon is read back from app preferences to check that it is kept and
 * then cleared.
 */
package com.zenroro.b2b.checkout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.promotions.PromoDialog;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The bag's lines and prices, its stepper, its coupon and the
 * delivery-charge rules. Asha's bag holds 100102 (Oxford Shirt, M) x1, and each test leaves it so;
 * a guest's bag is the local one (MyBagDb).
 */
public class MyBagTest extends CheckoutTestBase {

    @Test
    public void toolbarBagButtonShowsLinesPricesAndCount() {
        // The bag is reached through the home toolbar rather than openBag, so the test also checks
        // that the button starts CheckoutActivity.
        signIn("asha@example.com", "Passw0rd!");
        Activity home = openHome();
        home.findViewById(R.id.tool_bar_bag_button).performClick();
        Activity bag = following(home).get();
        assertTrue(bag instanceof CheckoutActivity);
        waitFor("the bag's lines", () -> texts(bag).contains("Sub Total"));
        System.out.println("Bag: " + texts(bag));
        // Prices trace as 1999 list less 500 off (25%) to 1499. The Rs. 0 delivery charge matches
        // the free-delivery rule for orders of Rs. 999 and above.
        assertTrue(texts(bag).containsAll(Arrays.asList("My Bag", "ACME", "Oxford Shirt", "M", "Rs. 1499  Rs. 1999  25% OFF",
                "Sub Total", "Rs. 1,999", "- Rs. 500", "Rs. 71.38", "Delivery Charges", "Rs. 0", "Rs. 1,499")));
        // The toolbar count and the line's stepper both read 1 for the single seeded line.
        assertEquals("1", ((TextView) bag.findViewById(R.id.cart_count)).getText().toString());
        assertEquals("1", ((TextView) bag.findViewById(R.id.quantity_text)).getText().toString());
    }

    @Test
    public void emptyBagShowsEmptyViewAndGuestBagIsPricedFromTheLocalBag() {
        // This account's bag starts empty, so the empty view shows with its favourites link.
        signIn("ravi@example.com", "Secret123");
        ActivityController<CheckoutActivity> empty = openBag();
        assertTrue(texts(empty.get()).containsAll(Arrays.asList(EMPTY_BAG, "GO TO FAVOURITES")));

        // The signed-in screen is closed before logging out, so its state does not carry into the
        // guest's screen.
        leave(empty);
        MyAccountManager.getInstance().logout();
        MyBagDb.getInstance().add("101001", 1, 5);
        Activity guest = openBag().get();
        System.out.println("Guest bag: " + texts(guest));
        // Guest total: 999 less 200 is 799, which is below Rs. 999, so the Rs. 99 delivery charge
        // applies and gives 898.
        assertTrue(texts(guest).containsAll(Arrays.asList("Silk Scarf", "Onesize", "Rs. 999", "- Rs. 200", "Rs. 99", "Rs. 898")));
    }

    @Test
    public void stepperChangesQuantityAndTotalsAndBelowOneOpensTheLineMenu() {
        signIn("asha@example.com", "Passw0rd!");
        ActivityController<CheckoutActivity> screen = openBag();
        Activity bag = screen.get();
        bag.findViewById(R.id.quantity_increase_cta).performClick();
        // Doubling the line doubles both sums: 3998 less 1000 gives 2998, which still has free
        // delivery.
        waitFor("two shirts", () -> texts(bag).containsAll(Arrays.asList("2", "Rs. 3,998", "- Rs. 1,000", "Rs. 2,998")));
        bag.findViewById(R.id.quantity_decrease_cta).performClick();
        waitFor("one shirt", () -> texts(bag).contains("Rs. 1,499"));
        // A decrease from two to one opens no menu; only the next decrease, below one, opens it.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        bag.findViewById(R.id.quantity_decrease_cta).performClick();
        waitFor("the line's menu", () -> ShadowPopupMenu.getLatestPopupMenu() != null);
        // The line keeps quantity 1 and its total while the menu is open, so the stepper never
        // takes the line out by itself.
        assertTrue(texts(bag).containsAll(Arrays.asList("1", "Rs. 1,499")));

        leave(screen);
        MyAccountManager.getInstance().logout();
        MyBagDb.getInstance().add("101001", 1, 5);
        Activity guest = openBag().get();
        guest.findViewById(R.id.quantity_increase_cta).performClick();
        // Two scarves: 1998 less 400 is 1598, now at or above Rs. 999, so the Rs. 99 charge drops
        // out.
        waitFor("the guest's two scarves", () -> texts(guest).contains("Rs. 1,598"));
        // The guest's stepper writes the new quantity through to the local bag.
        assertEquals(2, MyBagDb.getInstance().getQuantity("101001"));
    }

    @Test
    public void couponIsAppliedRejectedWithTheServersReasonAndRemoved() {
        // There is no sign-in here, so the coupon is tried on a guest's local bag of two shirts.
        MyBagDb.getInstance().add("100102", 2, 5);
        Activity bag = openBag().get();
        bag.findViewById(R.id.promotion_applied).performClick();
        waitFor("the promotions", () -> dialog(bag, PromoDialog.class) != null);
        View promo = window(dialog(bag, PromoDialog.class));
        assertTrue(texts(promo).containsAll(Arrays.asList("SAVE10", "10% off on orders above Rs. 1500", "FLAT250")));
        ((EditText) find(promo, v -> v instanceof EditText)).setText("SPRING20");
        promo.findViewById(R.id.search_go_button).performClick();
        // A refused code comes back as a toast carrying the server's message, and the button stays
        // at APPLY.
        waitFor("the reason", () -> "Coupon SPRING20 has expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(bag).contains("APPLY"));

        bag.findViewById(R.id.promotion_applied).performClick();
        waitFor("the promotions", () -> dialog(bag, PromoDialog.class) != null);
        tap(window(dialog(bag, PromoDialog.class)), "SAVE10");
        // SAVE10 takes 10% of 2998, which is 299.8. Added to the 1000 line discount it shows as -
        // Rs. 1,299.8, and 2998 less 299.8 is 2698.2.
        waitFor("the discount", () -> texts(bag).containsAll(Arrays.asList("SAVE10", "- Rs. 1,299.8", "Rs. 2,698.2")));
        assertEquals("Woot! You just got a discount.", ShadowToast.getTextOfLatestToast());
        // The applied code is kept under PREF_KEY_RECENT_COUPON.
        assertEquals("SAVE10", APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", null));

        bag.findViewById(R.id.remove_promo).performClick();
        // Removing the coupon restores the 2998 total and clears the kept code.
        waitFor("the coupon off", () -> texts(bag).containsAll(Arrays.asList("APPLY", "Rs. 2,998")));
        assertNull(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", null));
    }

    @Test
    public void deliveryChargeInfoShowsTheRules() {
        signIn("asha@example.com", "Passw0rd!");
        Activity bag = openBag().get();
        bag.findViewById(R.id.delivery_charge_cta).performClick();
        // Waits both for the dialog and for its rules to load, not only for the dialog to show.
        waitFor("the rules", () -> dialog(bag, DeliveryChargesDialog.class) != null
                && texts(dialog(bag, DeliveryChargesDialog.class)).contains("Standard Delivery"));
        System.out.println("Delivery charges: " + texts(dialog(bag, DeliveryChargesDialog.class)));
        assertTrue(texts(dialog(bag, DeliveryChargesDialog.class)).containsAll(Arrays.asList(
                "Free on orders of Rs. 999 and above.", "Rs. 99 on orders below Rs. 999.", "Next Day Delivery")));
    }
}
