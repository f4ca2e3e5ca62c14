package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.otp.OtpDialog;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Paytm wallet asks for an OTP sent to the member's phone; closing the dialog
 * keeps the wallet chosen, a wrong code shows the error and keeps the dialog; the right one goes on
 * to Paytm's web flow.
 */
public class PaytmOtpTest extends PaymentTestBase {

    @Test
    public void paytmAsksForTheOtpRefusesAWrongOneAndGoesToPaytmWithTheRightOne() {
        ActivityController<CheckoutActivity> checkout = toPayment(ASHA, ASHA_PASSWORD);
        CheckoutActivity screen = checkout.get();
        choose(screen, "Paytm Wallet");
        waitFor("Paytm chosen", () -> ticked(screen, "Paytm Wallet") && canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));
        otpSent(screen);
        String first = backend.lastOtp("9876543210");
        // only the loyalty OTP reports a close: the wallet stays chosen, and place order asks again
        dialog(screen, OtpDialog.class).getDialog().cancel();
        waitFor("the OTP closed", () -> dialog(screen, OtpDialog.class) == null && ticked(screen, "Paytm Wallet") && canPlaceOrder(screen));
        click(screen.findViewById(R.id.place_order_cta));
        View otp = otpSent(screen);
        assertTrue(!first.equals(backend.lastOtp("9876543210")));
        System.out.println("Paytm OTP: " + texts(otp));
        assertTrue(texts(otp).containsAll(Arrays.asList("Paytm OTP", "( 9876543210 )", "Resend")));

        String code = backend.lastOtp("9876543210");
        type(otp, R.id.search_edit_text, code.equals("000000") ? "111111" : "000000");
        click(otp.findViewById(R.id.search_go_button));
        waitFor("the wrong code refused", () -> texts(otp).contains("Invalid OTP"));
        assertTrue(dialog(screen, OtpDialog.class) != null);

        type(otp, R.id.search_edit_text, code);
        click(otp.findViewById(R.id.search_go_button));
        ActivityController<? extends Activity> gateway = next(screen);
        assertTrue(gateway.get() instanceof PaymentActivity && dialog(screen, OtpDialog.class) == null);
        PaymentActivityArguments arguments = gateway.get().getIntent().getParcelableExtra("ARGUMENTS");
        assertEquals("Paytm", arguments.getTitle());
        assertTrue(arguments.getRequestUrl(), arguments.getRequestUrl().endsWith("/pg/paytm"));
    }
}
