package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.otp.OtpDialog;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Ticking the member's points sends an OTP to their phone; closing it
 * unticks them, a wrong code is refused, resend sends a new one, and the right one redeems the
 * points. Points that cover the whole order disable the other options, and the order, picked up
 * from a store, is confirmed at once with the store pick-up notice.
 */
public class LoyaltyPaymentTest extends PaymentTestBase {

    @Test
    public void pointsRedeemedWithTheOtpCoverTheOrderWhichIsConfirmedAtOnce() {
        backend.addLoyaltyPoints(ASHA, "ACME", 2000);
        CheckoutActivity screen = toPaymentPickingUp(ASHA, ASHA_PASSWORD, "400001").get();
        assertTrue(texts(screen).contains("Use my Rewards worth Rs. 1,668"));

        click(points(screen));
        otpSent(screen);
        dialog(screen, OtpDialog.class).getDialog().cancel();
        waitFor("the points unticked", () -> dialog(screen, OtpDialog.class) == null && !points(screen).isChecked());

        click(points(screen));
        View again = otpSent(screen);
        System.out.println("Loyalty OTP: " + texts(again));
        assertTrue(texts(again).containsAll(Arrays.asList("Enter OTP", "(9876543210)", "Resend")));
        String first = backend.lastOtp("9876543210");
        type(again, R.id.search_edit_text, first.equals("000000") ? "111111" : "000000");
        click(again.findViewById(R.id.search_go_button));
        waitFor("the wrong code refused", () -> texts(again).contains("The OTP you entered is incorrect."));

        click(again.findViewById(R.id.cta_done));
        waitFor("a new OTP", () -> !first.equals(backend.lastOtp("9876543210"))
                && again.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        type(again, R.id.search_edit_text, backend.lastOtp("9876543210"));
        click(again.findViewById(R.id.search_go_button));
        waitFor("the points redeemed", () -> dialog(screen, OtpDialog.class) == null && texts(screen).contains("Remaining payable: Rs. 0")
                && canPlaceOrder(screen));
        System.out.println("Points redeemed: " + texts(screen));
        assertTrue(points(screen).isChecked());
        assertFalse(screen.findViewById(R.id.payment_option).isEnabled());

        click(screen.findViewById(R.id.place_order_cta));
        Activity confirmation = next(screen).get();
        assertTrue(confirmation instanceof OrderConfirmationActivity);
        System.out.println("Confirmation: " + texts(confirmation));
        assertTrue(texts(confirmation).containsAll(Arrays.asList("Store Pick Up",
                "We will let you know when your order is ready to be picked up from the store.")));
    }
}
