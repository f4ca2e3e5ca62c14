/*
 * Opens MyOrderActivity with no user signed in and follows the LoginActivity it starts. Cancelling
 * the login and handing its result back finishes the orders screen. Signing in with e-mail then
 * password and returning the result shows a single order list; its rows and one order's details
 * are checked against seeded orders. The details' tracking link must start the web view with the
 * tracking URL, and contact us must start the contact-us activity.
 */
package com.zenroro.b2b.myorder;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Signed out, "My orders" asks for a login first (cancelling it closes the
 * screen); after it the orders list once, and a tap opens the order's details, whose tracking and
 * contact us open their pages.
 */
public class OrderListTest extends OrdersTestBase {

    private ActivityController<MyOrderActivity> openSignedOut() {
        // No sign-in precedes this and the intent has no extras, so the screen must ask for a
        // login before it lists anything.
        return open(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
    }

    @Test
    public void cancellingTheLoginClosesTheList() {
        ActivityController<MyOrderActivity> orders = openSignedOut();
        Activity login = following(orders.get()).get();
        assertTrue(login instanceof LoginActivity);
        // Back on the login screen stands for the cancel; returnResult then hands the login's
        // result to the orders screen.
        login.onBackPressed();
        returnResult(orders, login);
        assertTrue(orders.get().isFinishing());
    }

    @Test
    public void listsOrdersAfterLoginAndOpensDetails() {
        ActivityController<MyOrderActivity> orders = openSignedOut();
        LoginActivity login = (LoginActivity) following(orders.get()).get();
        enter(login, "asha@example.com");
        waitFor("the password step", () -> login.getmFragmentManager().getCurrentFragment() instanceof PasswordFragment
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        enter(login, "Passw0rd!");
        waitFor("the sign-in", login::isFinishing);
        returnResult(orders, login);
        waitFor("the order list", () -> texts(orders.get()).contains("Order ID: ORD100001"));
        // A single fragment shows the list was added once after the login, not again on the
        // returned result.
        assertEquals(1, orders.get().getmFragmentManager().getNumFragments());
        List<String> list = texts(orders.get());
        assertTrue(list.containsAll(List.of("In Progress", "Order ID: ORD100002", "15 Jun'24", "Rs. 2,099",
                "Delivered", "Order ID: ORD100001", "10 May'24", "Rs. 2,797", "2 Items")));

        tap(orders.get().getWindow().getDecorView(), "Order ID: ORD100001");
        waitFor("the details", () -> texts(orders.get()).contains("Need help? Contact us"));
        List<String> details = texts(orders.get());
        // The totals are consistent: Rs. 3,598 less Rs. 850 plus Rs. 49 gives the Rs. 2,797 shown
        // in the list.
        assertTrue(details.containsAll(List.of("ORD100001", "Cash on Delivery", "Track here: AWB1000011", "Polo T-shirt",
                "Slim Chinos", "Delivered on 14 May 2024", "Return", "Exchange", "Rs. 3,598", "- Rs. 850", "Rs. 49", "Rs. 2,797", "136")));

        // press looks for the text from the topmost window down, so a link in a dialog is found
        // before the activity's own view.
        press(orders.get(), "Track here: AWB1000011");
        Intent track = Shadows.shadowOf(orders.get()).getNextStartedActivity();
        assertEquals("com.zenroro.b2b.webview.WebViewActivity", track.getComponent().getClassName());
        // The ARGUMENTS extra carries the tracking page URL, which ends in the order's AWB number.
        assertEquals("https://track.shop.example/AWB1000011", track.getStringExtra("ARGUMENTS"));
        press(orders.get(), "Need help? Contact us");
        // getNextStartedActivity removes the tracking intent, so this call sees the contact-us
        // start.
        Intent contact = Shadows.shadowOf(orders.get()).getNextStartedActivity();
        assertEquals("com.zenroro.b2b.contactus.ContactUsActivity", contact.getComponent().getClassName());
    }
}
