/*
 * Opens order ORD100001's details, presses Exchange and follows to the exchange screen. Submitting
 * with no size chosen must only show the size hint. After size L is chosen and submitted, the
 * confirmation dialog is closed, the finished screen's result goes back to the orders controller,
 * and the details must then show the new size.
 */
package com.zenroro.b2b.exchange_order;

import android.app.Activity;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.OrdersTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Exchange for another size; a size must be chosen first; confirmed; details refresh. */
public class ExchangeTest extends OrdersTestBase {

    @Test
    public void exchangesForAnotherSize() {
        ActivityController<MyOrderActivity> orders = details("ORD100001");
        press(orders.get(), "Exchange");
        Activity exchange = following(orders.get()).get();
        waitFor("the sizes", () -> screen(exchange).contains("Submit"));
        assertTrue(screen(exchange).containsAll(List.of("Hi Asha Rao,", "S", "L", "XL")));
        View hint = exchange.findViewById(R.id.txv_size_select);
        // The hint stays hidden until a submit is tried without a size.
        assertNotEquals(View.VISIBLE, hint.getVisibility());
        // With no size chosen, Submit shows the hint instead of sending, which the next two lines
        // check.
        press(exchange, R.id.submit_button);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(screen(exchange).contains("Thank you! Your exchange request has been sent. We will get in touch with you soon."));

        press(exchange, "L");
        press(exchange, R.id.submit_button);
        waitFor("the confirmation", () -> screen(exchange).contains("Thank you! Your exchange request has been sent. We will get in touch with you soon."));
        // The last entry of windows(exchange) is taken as the confirmation dialog.
        View dialog = windows(exchange).get(windows(exchange).size() - 1);
        dialog.findViewById(R.id.imv_close_button).performClick();
        waitFor("the close", exchange::isFinishing);
        // Sent only after the exchange screen is finishing, so the orders screen gets the finished
        // screen's result and reloads its details.
        returnResult(orders, exchange);
        waitFor("the refreshed details", () -> texts(orders.get()).contains("Exchange for size L"));
    }
}
