/*
 * Drives the cancellation of a confirmed product from the order details screen to the cancel
 * screen it starts, and back again: a reason is picked, the refund summary is checked, and the
 * cancel is confirmed. The result handed back to the details screen must then refresh it, so the
 * item reads Cancelled and no longer offers a Cancel button.
 */
package com.zenroro.b2b.returns;

import android.app.Activity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.OrdersTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cancel on a confirmed product: reason, refund details, cancelled, details refresh. */
public class CancelTest extends OrdersTestBase {

    @Test
    public void cancelsAProduct() {
        ActivityController<MyOrderActivity> orders = details("ORD100002");
        press(orders.get(), "Cancel");
        // following gives the controller of the screen that the Cancel tap started, and get() is
        // that cancel screen.
        Activity cancel = following(orders.get()).get();
        waitFor("the reasons", () -> screen(cancel).contains("Why do you want to cancel this item?"));
        press(cancel, R.id.return_reason_spinner_mask);
        pick(cancel, "I ordered by mistake");
        press(cancel, R.id.next_button);
        waitFor("the refund details", () -> screen(cancel).contains("Rs. 2,099"));
        assertTrue(screen(cancel).contains("(Credit / Debit Card)"));
        press(cancel, R.id.next_button);
        waitFor("the cancellation", () -> screen(cancel).contains("Your item has been cancelled."));
        press(cancel, "OK");
        assertTrue(cancel.isFinishing());
        // The cancel screen is finishing after OK, and the refresh awaited next depends on
        // returnResult handing its result to the details controller.
        returnResult(orders, cancel);
        waitFor("the refreshed details", () -> texts(orders.get()).contains("Cancelled"));
        List<String> shown = texts(orders.get());
        assertFalse(shown.contains("Cancel"));
    }
}
