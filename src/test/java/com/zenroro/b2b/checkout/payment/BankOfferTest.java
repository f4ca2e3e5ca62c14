/*
 * Applies a bank offer's coupon on the bag, pays by cash on delivery, and checks that placing the
 * order brings up a dialog with the offer's reason, a Go back button and a button that goes on.
 * Pressing the positive button starts the order confirmation screen. Helpers from PaymentTestBase
 * take the bag through the shipping step to the payment options and wait for place order to become
 * tappable.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.promotions.PromoDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A bank offer's coupon paid another way is refused with its reason, with the
 * choice to go on without the coupon; going on places the order without it.
 */
public class BankOfferTest extends PaymentTestBase {

    @Test
    public void aBankOfferPaidAnotherWayOffersToGoOnWithoutTheCoupon() {
        signIn(ASHA, ASHA_PASSWORD);
        CheckoutActivity bag = openBag().get();
        click(bag.findViewById(R.id.promotion_applied));
        View promo = shownDialog(bag, PromoDialog.class);
        ((EditText) promo.findViewById(R.id.search_edit_text)).setText("HDFC15");
        click(promo.findViewById(R.id.search_go_button));
        // The offer takes 15% of 1499, which is 224.85, leaving 1,274.15.
        waitFor("the offer applied", () -> texts(bag).contains("HDFC15") && texts(bag).contains("Rs. 1,274.15"));

        // openBag is called again so checkout starts from a new bag screen with the coupon already
        // on it.
        CheckoutActivity screen = toPayment(openBag()).get();
        choose(screen, "Cash on Delivery  (+ Rs. 49)");
        // Cash on delivery adds Rs. 49: 1274.15 plus 49 is 1,323.15, so the coupon is still in the
        // price until the order is placed.
        waitFor("the price with the offer", () -> texts(screen).contains("Rs. 1,323.15") && canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));
        waitFor("the offer refused", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("HDFC15 is valid only with HDFC Bank net banking.", Shadows.shadowOf(refused).getMessage().toString());
        assertEquals("Go back", refused.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The positive button goes on without the coupon, so the next screen is the confirmation.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(next(screen).get() instanceof OrderConfirmationActivity);
    }
}
