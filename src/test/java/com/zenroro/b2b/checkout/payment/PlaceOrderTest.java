/*
 * Drives a cash-on-delivery order from the payment step of the ASHA account to its confirmation,
 * then follows the confirmation's two links and reopens the bag. Steps whose result comes from the
 * server go through waitFor, so each tap acts on a screen whose texts have settled.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * A cash-on-delivery order is confirmed at once; the confirmation shows
 * the order, its notices and the points earned, links to my orders and my loyalty, and the bag is
 * empty afterwards.
 */
public class PlaceOrderTest extends PaymentTestBase {

    @Test
    public void cashOnDeliveryIsConfirmedAtOnceAndTheConfirmationLinksToOrdersAndLoyalty() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        choose(screen, "Cash on Delivery  (+ Rs. 49)");
        // Rs. 1,548 is the bag's Rs. 1,499 plus the Rs. 49 cash-on-delivery charge named in the
        // option's label; waiting for it makes sure the order is placed at that price.
        waitFor("the cash-on-delivery price", () -> texts(screen).contains("Rs. 1,548") && canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));

        ActivityController<? extends Activity> shown = next(screen);
        Activity confirmation = shown.get();
        // The confirmation must replace checkout: the isFinishing check fails if the payment
        // screen stays behind it.
        assertTrue(confirmation instanceof OrderConfirmationActivity && screen.isFinishing());
        TextView points = confirmation.findViewById(R.id.txv_loyalty_order_confirm);
        waitFor("the points earned", () -> points.getText().toString().equals("You have earned 74 Rewards points on this order"));
        System.out.println("Confirmation: " + texts(confirmation));
        assertTrue(texts(confirmation).containsAll(Arrays.asList("Thank you! Your order is placed.",
                "We will soon send you a confirmation Email & SMS on asha@example.com and 9876543210", "TRACK ORDER")));
        String orderId = ((TextView) confirmation.findViewById(R.id.order_id)).getText().toString();
        // The order id is checked only for shape, ORD followed by digits, so any number the
        // backend gives passes.
        assertTrue(orderId, orderId.matches("ORD\\d+"));

        click(confirmation.findViewById(R.id.order_id));
        ActivityController<? extends Activity> orders = next(confirmation);
        assertTrue(orders.get() instanceof MyOrderActivity);
        // Going back from my orders returns to the confirmation, where the points line is tapped
        // next.
        back(orders, shown);
        ((Spanned) points.getText()).getSpans(0, points.length(), ClickableSpan.class)[0].onClick(points);
        // The points line opens my loyalty through a clickable span rather than a click listener,
        // so the span's onClick is called directly and the looper settled before the next started
        // screen is read.
        settle();
        assertTrue(next(confirmation).get() instanceof MyLoyaltyActivity);

        // A freshly opened bag shows that the confirmed order emptied it on the backend.
        Activity bag = openBag().get();
        assertTrue(texts(bag).contains("That\u2019s one really empty bag..."));
    }
}
