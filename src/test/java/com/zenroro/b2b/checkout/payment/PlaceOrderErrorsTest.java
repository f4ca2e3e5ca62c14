package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The errors placing an order gives, and what their OK does: a line out of stock
 * goes back to the bag; points that can no longer be redeemed are unticked and the order priced
 * without them; an expired wallet token reloads the options, and the wallet asks for its OTP
 * again. No order is confirmed, so Asha's bag stays.
 */
public class PlaceOrderErrorsTest extends PaymentTestBase {

    /** The message of the alert the app shows, after its OK has been tapped. */
    private static String alertOk() {
        waitFor("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String message = Shadows.shadowOf(alert).getMessage().toString();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        return message;
    }

    @Test
    public void aLineOutOfStockGoesBackToTheBag() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        choose(screen, "Cash on Delivery  (+ Rs. 49)");
        waitFor("the cash-on-delivery price", () -> texts(screen).contains("Rs. 1,548") && canPlaceOrder(screen));
        backend.setStock("100102", 0);
        try {
            click(screen.findViewById(R.id.place_order_cta));
            assertEquals("IMS_OUT_OF_STOCK", alertOk());
            assertTrue(next(screen).get() instanceof CheckoutActivity);
        } finally {
            backend.setStock("100102", 5);
        }
    }

    @Test
    public void pointsNoLongerThereAreUntickedAndTheOrderPricedWithoutThem() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        click(points(screen));
        View otp = otpSent(screen);
        type(otp, R.id.search_edit_text, backend.lastOtp("9876543210"));
        click(otp.findViewById(R.id.search_go_button));
        waitFor("the points redeemed", () -> texts(screen).contains("Remaining payable: Rs. 831") && !busy(screen));
        choose(screen, "Cash on Delivery  (+ Rs. 49)");
        waitFor("the cash-on-delivery price", () -> texts(screen).contains("Remaining payable: Rs. 880") && canPlaceOrder(screen));

        backend.addLoyaltyPoints(ASHA, "ACME", -100000);
        click(screen.findViewById(R.id.place_order_cta));
        assertEquals("LOYALTY_FAILED_TO_REDEEM", alertOk());
        waitFor("the points unticked, the order priced without them", () -> !points(screen).isChecked()
                && !texts(screen).toString().contains("Remaining payable") && texts(screen).contains("Rs. 1,548") && canPlaceOrder(screen));
        System.out.println("After the failed redemption: " + texts(screen));
    }

    @Test
    public void anExpiredWalletTokenReloadsTheOptionsAndPaytmAsksForItsOtpAgain() {
        ActivityController<CheckoutActivity> checkout = toPayment(ASHA, ASHA_PASSWORD);
        CheckoutActivity screen = checkout.get();
        choose(screen, "Paytm Wallet");
        waitFor("Paytm chosen", () -> canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));
        View otp = otpSent(screen);
        type(otp, R.id.search_edit_text, backend.lastOtp("9876543210"));
        click(otp.findViewById(R.id.search_go_button));
        // the wallet is linked; the member leaves Paytm's page without paying
        ActivityController<? extends Activity> paytm = next(screen);
        paytm.get().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        backTo(checkout, paytm.get());
        waitFor("the failure", () -> texts(screen).contains("Sorry! Your payment did not go through. Please try again.") && canPlaceOrder(screen));

        backend.expireWalletTokens();
        click(screen.findViewById(R.id.place_order_cta));
        assertEquals("PAYTM_TOKEN_EXPIRED", alertOk());
        waitFor("the options loaded again", () -> canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));
        otpSent(screen);
    }
}
