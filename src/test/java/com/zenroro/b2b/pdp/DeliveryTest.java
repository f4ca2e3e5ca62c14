/*
 * Checks delivery on the product page. The pincode kept in app preferences is shown, and the
 * options and charges appear once a size is chosen. Store pick-up goes through the store list to
 * checkout. The pincode must be stored before the page opens, and a size must be picked through
 * the size dialog, before any option is offered.
 */
package com.zenroro.b2b.pdp;

import android.app.Activity;

import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Delivery options for the kept pincode and the chosen size, store pick-up, charges. */
public class DeliveryTest extends PdpTestBase {

    /**
     * Opens the product and picks the given size from the size dialog, leaving the page ready to
     * list its delivery options.
     */
    private PDPActivity openWithSize(String styleId, String size) {
        PDPActivity pdp = openLoaded(styleId);
        click(pdp, "Size");
        waitFor("the size dialog", () -> dialog(pdp, SizeSelectionDialog.class) != null);
        click(dialog(pdp, SizeSelectionDialog.class).getDialog(), size);
        return pdp;
    }

    @Test
    public void pincodeAndSizeGiveTheOptionsAndCharges() {
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "560001");
        PDPActivity pdp = openLoaded("1001");
        assertTrue(texts(pdp).toString(), texts(pdp).containsAll(Arrays.asList("560001", "Please select a size to get delivery options")));

        click(pdp, "Size");
        waitFor("the size dialog", () -> dialog(pdp, SizeSelectionDialog.class) != null);
        click(dialog(pdp, SizeSelectionDialog.class).getDialog(), "M");
        waitFor("the options", () -> texts(pdp).containsAll(Arrays.asList("Delivery Today", "Delivery Tomorrow",
                "Delivery In A Week", "PICK UP FROM THE NEAREST", "additional Rs. 50 off")));

        click(pdp, "Delivery charges");
        waitFor("the charges", () -> dialog(pdp, DeliveryChargesDialog.class) != null
                && texts(dialog(pdp, DeliveryChargesDialog.class).getDialog()).containsAll(Arrays.asList(
                "Standard Delivery", "Free on orders of Rs. 999 and above.", "Same Day Delivery")));
    }

    @Test
    public void storePickUpChecksOutFromTheChosenStore() {
        signIn("asha@example.com", "Passw0rd!");
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", "560001");
        PDPActivity pdp = openWithSize("1001", "M");
        waitFor("store pick-up", () -> texts(pdp).contains("PICK UP FROM THE NEAREST"));
        click(pdp, "PICK UP FROM THE NEAREST");
        // A one-element array lets the lambda keep hold of the activity. Each poll calls next,
        // which returns null until the page has started something.
        Activity[] opened = new Activity[1];
        waitFor("the store list", () -> (opened[0] = next(pdp)) instanceof ShopAStoreActivity);
        Activity stores = opened[0];
        waitFor("the stores", () -> texts(stores).contains("Acme & Northwind, MG Road"));

        click(stores, "Pick up here");
        // back closes the store list, returns its result to the product page if it was started for
        // one, and resumes that page, which then starts checkout.
        back(pdp, stores);
        Activity[] checkout = new Activity[1];
        waitFor("checkout", () -> (checkout[0] = next(pdp)) != null);
        assertTrue(checkout[0] instanceof CheckoutActivity);
        CheckoutActivityArguments arguments = checkout[0].getIntent().getParcelableExtra("ARGUMENTS");
        assertEquals("S-BLR1", arguments.getShippingFragmentArguments().getMethod().getStoreId());
        // Checkout receives the store picked in the list as its shipping method, together with the
        // store-pick method code.
        assertEquals("STOREPICK", arguments.getShippingFragmentArguments().getMethod().getShippingMethod());
    }
}
