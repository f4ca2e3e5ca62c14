/*
 * Drives the shipping step of CheckoutActivity with Robolectric. Tests set the kept pincode in app
 * preferences, open the step, then tap texts or view ids and wait on what the screen or its
 * dialogs show. Screens the step starts (login, the store list) are reached through following and
 * closed back into the step with backTo, after which the step is checked for their result. Stock
 * cases seed the local bag before signing in and set the backend's stock, so the step opens with a
 * line over its stock. The last test checks that Continue only moves to payment when an address is
 * set.
 */
package com.zenroro.b2b.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressDialog;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the bag's checkout to the shipping step (address, delivery options,
 * store pick-up, out-of-stock lines) and on to payment. The kept pincode is the one the shipping
 * step opens at; Ravi's bag starts empty.
 */
public class ShippingTest extends CheckoutTestBase {

    /**
     * The message shown where the pincode has no delivery or store option; its double space is
     * part of the expected text.
     */
    private static final String NOT_HERE = "SORRY!  No Delivery / Store options available at this location";

    @Test
    public void checkoutOpensShippingAndAGuestLogsInFirst() {
        signIn("asha@example.com", "Passw0rd!");
        // The seeded account has an address and a line, so the step opens with every section and
        // with Continue.
        ActivityController<CheckoutActivity> shipping = openShipping();
        assertTrue(shows(shipping.get(), "YOUR PINCODE", "YOUR ADDRESS", "MY ORDER", "Oxford Shirt", "Continue"));

        leave(shipping);
        MyAccountManager.getInstance().logout();
        MyBagDb.getInstance().add("101001", 1, 5);
        ActivityController<CheckoutActivity> bag = openBag();
        // A guest's checkout starts the login screen instead of the shipping step.
        bag.get().findViewById(R.id.check_out_button).performClick();
        ActivityController<?> login = following(bag.get());
        assertTrue(login.get() instanceof LoginActivity);
        logIn(login.get(), "ravi@example.com", "Secret123");
        // Returns from login to the bag's screen, which then opens the shipping step at the new
        // user's saved address, with the guest's line carried over.
        backTo(bag, login.get());
        waitFor("Ravi's shipping step", () -> shows(bag.get(), "110001", "3 Chandni Chowk", "Silk Scarf"));
    }

    @Test
    public void choosingOrAddingAnAddressSetsItAndLinesThatCantShipThereAreMarked() {
        signIn("asha@example.com", "Passw0rd!");
        // The step opens at the kept pincode 400001, and the address list offers entries for both
        // 560001 and 400001.
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "400001");
        ActivityController<CheckoutActivity> shipping = openShipping();
        Activity screen = shipping.get();
        screen.findViewById(R.id.address_view).findViewById(R.id.main_cta).performClick();
        waitFor("the addresses", () -> dialog(screen, ChooseAddressDialog.class) != null
                && shows(window(dialog(screen, ChooseAddressDialog.class)), "Pin 560001", "Pin 400001"));
        // Picking the other address moves the step to that address's pincode and its delivery
        // option.
        tapOn(window(dialog(screen, ChooseAddressDialog.class)), "Residency Road");
        waitFor("the chosen address", () -> shows(screen, "560001", "14 Residency Road", "Today"));

        leave(shipping);
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "744101");
        // At 744101 there is no delivery or store option and no saved address, so the address
        // button reads "add".
        Activity far = openShipping().get();
        System.out.println("At 744101: " + texts(far));
        assertTrue(shows(far, "744101", NOT_HERE));
        assertEquals("add", ((TextView) far.findViewById(R.id.address_view).findViewById(R.id.main_cta)).getText().toString());
        far.findViewById(R.id.address_view).findViewById(R.id.main_cta).performClick();
        // The form opens with the city for that pincode already filled, so only the street line is
        // typed.
        waitFor("the address form", () -> dialog(far, UpdateAddressDialog.class) != null
                && shows(window(dialog(far, UpdateAddressDialog.class)), "Port Blair"));
        View form = window(dialog(far, UpdateAddressDialog.class));
        ((TextInputLayout) form.findViewById(R.id.address_edit_text_layout)).getEditText().setText("2 Aberdeen Bazaar");
        tap(form, "SAVE");
        // Saving sets the new address, but the pincode still has no options, so the message stays.
        waitFor("the new address", () -> shows(far, "2 Aberdeen Bazaar", "744101", NOT_HERE));
    }

    @Test
    public void deliveryOptionChangesAndStorePickUpSetsTheChosenStore() {
        signIn("asha@example.com", "Passw0rd!");
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "400001");
        ActivityController<CheckoutActivity> shipping = openShipping();
        Activity screen = shipping.get();
        tap(screen.getWindow().getDecorView(), "Tomorrow");
        // Next-day delivery adds Rs. 79: 1499 plus 79 gives 1,578.
        waitFor("next-day delivery", () -> texts(screen).containsAll(Arrays.asList("Rs. 79", "Rs. 1,578")));

        tap(screen.getWindow().getDecorView(), "nearest store");
        ActivityController<?> stores = following(screen);
        assertTrue(stores.get() instanceof ShopAStoreActivity);
        waitFor("the stores", () -> shows(stores.get(), "Pick up here"));
        tap(stores.get().getWindow().getDecorView(), "Pick up here");
        // Picking a store finishes the store list itself; backTo then plays the host's part of
        // returning to the step.
        assertTrue(stores.get().isFinishing());
        backTo(shipping, stores.get());
        // The chosen store shows on the line, together with the pick-up total.
        waitFor("the store on the line", () -> shows(screen, "Northwind, Colaba", "Rs. 1,449"));
        System.out.println("Picked up: " + texts(screen));
    }

    @Test
    public void outOfStockLinesAreRemovedToFavourites() {
        // One Polo in the bag and none in stock.
        Activity screen = shippingWithPoloStock(1, 0);
        AlertDialog remove = continueToRemoveDialog(screen);
        // Continue is blocked by the out-of-stock line, and the dialog asks for it to be removed.
        assertTrue(shows(remove.getWindow().getDecorView(), "Please remove Out of Stock products"));
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming takes the line out of the bag and adds its product to favourites.
        waitFor("the line gone", () -> !texts(screen).contains("Polo T-shirt") && APPNucleus.getFavouritesRepo().isFavourite("1013"));
    }

    @Test
    public void linesOverTheirStockAreCutToTheStock() {
        Activity screen = shippingWithPoloStock(3, 1);
        // The line shows 3 alongside the stock notice; the spaces around the 3 keep it from
        // matching other numbers on the screen.
        assertTrue(shows(screen, "Polo T-shirt", " 3 ", "Only 1 left"));
        continueToRemoveDialog(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming keeps the line but lowers its quantity, after which the stock notice goes.
        waitFor("the line's new quantity", () -> texts(screen).contains("Polo T-shirt") && !texts(screen).contains(" 3 "));
        assertFalse(texts(screen).contains("Only 1 left"));
    }

    /** Ravi's shipping step with the Polo T-shirt in his bag and the given units left in stock. */
    private Activity shippingWithPoloStock(int inBag, int inStock) {
        // The line goes into the local bag before sign-in, and the step then shows it in the
        // signed-in bag.
        MyBagDb.getInstance().add("101301", inBag, 5);
        signIn("ravi@example.com", "Secret123");
        // Stock is set after sign-in but before the step opens, so the step loads with the new
        // stock.
        backend.setStock("101301", inStock);
        return openShipping().get();
    }

    /** Continue on a step with lines that can't ship as they are opens the remove dialog. */
    private static AlertDialog continueToRemoveDialog(Activity screen) {
        tap(screen.getWindow().getDecorView(), "Continue");
        // Waiting for the latest dialog to be showing makes sure the one read is the dialog
        // Continue opened.
        waitFor("the remove dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void proceedOpensPaymentWithTheAmountsAndTheStepHeaderGoesBack() {
        signIn("asha@example.com", "Passw0rd!");
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "400001");
        ActivityController<CheckoutActivity> shipping = openShipping();
        Activity screen = shipping.get();
        // The shipping step's total is read before Continue so the payment step can be checked to
        // carry the same amount.
        String total = ((TextView) screen.findViewById(R.id.total_price)).getText().toString();
        tap(screen.getWindow().getDecorView(), "Continue");
        waitFor("the payment step", () -> texts(screen).containsAll(Arrays.asList("Total Payable", total, "PAYMENT OPTIONS")));
        System.out.println("Payment: " + texts(screen));
        screen.findViewById(R.id.shipping_header).performClick();
        // The step header leads back to shipping, and the payment section's total disappears.
        waitFor("the shipping step again", () -> texts(screen).contains("YOUR ADDRESS") && !texts(screen).contains("Total Payable"));

        leave(shipping);
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "110001");
        // At 110001 this account has no address, so Continue opens the address form instead of
        // payment.
        Activity noAddress = openShipping().get();
        tap(noAddress.getWindow().getDecorView(), "Continue");
        waitFor("the address form", () -> dialog(noAddress, UpdateAddressDialog.class) != null);
        // Payment is not reached while the form is open.
        assertFalse(texts(noAddress).contains("Total Payable"));
    }
}
