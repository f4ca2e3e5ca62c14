/*
 * Walks the UPI option from its dialog to the order confirmation. The dialog checks the id's form
 * before any gateway opens; with Razorpay set to answer paid, the gateway screen finishes on its
 * own and checkout goes on to the confirmation.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.view.View;

import com.razorpay.Razorpay;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.payment.upi.UPIDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * UPI is priced, then its dialog takes a UPI id and pays through
 * Razorpay; with the Razorpay stand-in set to paid, the order reaches its confirmation and the bag
 * is empty.
 */
public class UpiTest extends PaymentTestBase {

    @Test
    public void upiTakesAnIdAndAPaidRazorpayAnswerReachesTheConfirmation() {
        ActivityController<CheckoutActivity> checkout = toPayment(ASHA, ASHA_PASSWORD);
        CheckoutActivity screen = checkout.get();
        choose(screen, "UPI");
        View upi = shownDialog(screen, UPIDialog.class);
        System.out.println("UPI: " + texts(upi));
        assertTrue(texts(upi).containsAll(Arrays.asList("Pay with UPI", "Enter your UPI ID, then approve the payment request in your UPI app.")));
        // Choosing UPI ticks the option and enables place order while its dialog is still open.
        assertTrue(ticked(screen, "UPI") && canPlaceOrder(screen));
        type(upi, R.id.search_edit_text, "asha.rao");
        click(upi.findViewById(R.id.search_go_button));
        // An id with no @ part is refused in the dialog itself, and the dialog stays.
        assertTrue(texts(upi).contains("That is not a valid UPI ID."));

        // The paid answer is set before the valid id is sent, since sending it starts the gateway
        // at once.
        paid(Razorpay.class, true);
        type(upi, R.id.search_edit_text, "asha.rao@okbank");
        click(upi.findViewById(R.id.search_go_button));
        ActivityController<? extends Activity> gateway = next(screen);
        assertTrue(gateway.get() instanceof PaymentActivityRazorPay);
        // Nothing is tapped on the gateway; the test only waits for it to finish after the paid
        // answer.
        waitFor("the paid answer", () -> gateway.get().isFinishing());
        backTo(checkout, gateway.get());
        Activity confirmation = next(screen).get();
        assertTrue(confirmation instanceof OrderConfirmationActivity);
        // The bag is reopened inside the wait, so each check reads its current contents until the
        // order has emptied it.
        waitFor("the order confirmed and the bag emptied", () -> texts(openBag().get()).contains("That\u2019s one really empty bag..."));
    }
}
