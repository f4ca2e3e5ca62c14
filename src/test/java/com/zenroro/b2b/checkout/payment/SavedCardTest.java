/*
 * Covers the saved-card option of the payment step: paying with a card through its CVV dialog and
 * the gateway screen, and removing one of two saved cards in the chooser dialog. The first test
 * ends on an unpaid gateway reply, so it checks that checkout shows the failure, prices the card
 * again and leaves the bag's line as it was. The second saves a card on the backend before
 * checkout opens, because with a single saved card choosing the option opens no chooser.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.payment.cards.CVVDialog;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.netbanking.SavedCardsDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A saved card asks for its CVV, then pays through its gateway (PayU's web
 * flow); the PayU stand-in answers unpaid, so the payment step shows the failure and the bag stays.
 * With more than one saved card, the chooser removes a card from the account.
 */
public class SavedCardTest extends PaymentTestBase {

    @Test
    public void aSavedCardAsksForItsCvvThenPaysThroughPayuAndAnUnpaidAnswerKeepsTheBag() {
        ActivityController<CheckoutActivity> checkout = toPayment(ASHA, ASHA_PASSWORD);
        CheckoutActivity screen = checkout.get();
        choose(screen, "Saved Cards");
        // The card row shows its masked number, holder and expiry once the options have loaded;
        // canPlaceOrder keeps the next tap from landing before that.
        waitFor("the card chosen", () -> texts(screen).containsAll(Arrays.asList("4111 xxxx xxxx 1111", "Asha Rao", "12/30")) && canPlaceOrder(screen));

        click(screen.findViewById(R.id.place_order_cta));
        View cvv = shownDialog(screen, CVVDialog.class);
        assertTrue(texts(cvv).containsAll(Arrays.asList("Enter CVV", "4111 xxxx xxxx 1111")));
        // A two-digit CVV is refused inside the dialog with its hint; only the second try, with
        // three digits, moves on to the gateway.
        type(cvv, R.id.search_edit_text, "12");
        click(cvv.findViewById(R.id.search_go_button));
        assertTrue(texts(cvv).contains("3 digits, please."));
        type(cvv, R.id.search_edit_text, "123");
        click(cvv.findViewById(R.id.search_go_button));

        ActivityController<? extends Activity> gateway = next(screen);
        assertTrue(gateway.get() instanceof PaymentActivity);
        // The gateway screen's first text is its title, which names the chosen option.
        assertEquals("Saved Cards", texts(gateway.get()).get(0));
        // After the unpaid reply the gateway screen must finish by itself; the failure is then
        // read on the checkout screen.
        payuAnswers(gateway.get());
        assertTrue(gateway.get().isFinishing());
        backTo(checkout, gateway.get());
        waitFor("the failure", () -> texts(screen).contains("Sorry! Your payment did not go through. Please try again."));
        System.out.println("After an unpaid card payment: " + texts(screen));
        // After the failure the card is priced again at the bag's own Rs. 1,499, with no extra
        // charge, before place order is allowed again.
        waitFor("the card priced again", () -> texts(screen).contains("Rs. 1,499") && canPlaceOrder(screen));
        assertTrue(texts(openBag().get()).containsAll(Arrays.asList("Oxford Shirt", "Rs. 1,499")));
    }

    @Test
    public void theChooserRemovesASavedCardFromTheAccount() {
        // With this second card the options loaded for the payment step list two cards, which is
        // what makes choosing Saved Cards open the chooser.
        backend.saveCard(ASHA, "tok-master-4444", "5555 XXXX XXXX 4444");
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        choose(screen, "Saved Cards");
        View chooser = shownDialog(screen, SavedCardsDialog.class);
        waitFor("both cards", () -> texts(chooser).containsAll(Arrays.asList("4111 xxxx xxxx 1111   12/30", "5555 xxxx xxxx 4444   12/30")));
        tap(chooser, "REMOVE");
        // The wait checks that the removed row is the 4111 card and that the options have
        // reloaded, so the chooser and screen are no longer busy.
        waitFor("the card removed and the options loaded again", () -> !texts(chooser).contains("4111 xxxx xxxx 1111   12/30") && !busy(screen));
        System.out.println("Chooser after removing a card: " + texts(chooser));
        tap(chooser, "5555 xxxx xxxx 4444   12/30");
        waitFor("the other card chosen", () -> dialog(screen, SavedCardsDialog.class) == null
                && texts(screen).contains("5555 xxxx xxxx 4444") && canPlaceOrder(screen));
        System.out.println("Chosen: " + texts(screen));
        // The removed card must be gone from the payment step as well, not only from the chooser's
        // list.
        assertFalse(texts(screen).contains("4111 xxxx xxxx 1111"));
        // the options came again from the server: one card left, so no chooser
        choose(screen, "Saved Cards");
        assertEquals(null, dialog(screen, SavedCardsDialog.class));
    }
}
