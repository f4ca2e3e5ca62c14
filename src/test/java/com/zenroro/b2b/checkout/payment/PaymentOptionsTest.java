/*
 * Takes the seeded account to the payment options and drives the list. Each test chooses an option
 * by its shown text, waits for the step to finish pricing and for place order to be usable, then
 * checks the texts, the tick and the choice kept in user preferences. The card test fills
 * AddCardDialog twice: first with mistakes to see the form's messages, then with a valid card
 * whose icon and masked row are checked before place order starts the gateway screen. The banks
 * test also dispatches a refresh event while the bank list is open and listens for the options to
 * reload before checking the list.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.PaymentTestBase;
import com.zenroro.b2b.checkout.payment.cards.AddCardDialog;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.netbanking.NetBankingDialog;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The payment options and their amounts, a choice kept and re-priced;
 * a new card, its type from its first six digits, refused with the form's messages; banks and
 * wallets picked from their list. No order is confirmed here, so Asha's bag stays as seeded.
 */
public class PaymentOptionsTest extends PaymentTestBase {

    @Test
    public void optionsInTheTransformersOrderAndCashOnDeliveryIsRepricedAndKept() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        List<String> shown = texts(screen);
        System.out.println("Payment options: " + shown);
        // The options are compared in order, from "Total Payable" up to but not including "PLACE
        // ORDER", so a reordered or missing option fails.
        assertEquals(Arrays.asList("Total Payable", "Rs. 1,499", "PAYMENT OPTIONS", "Use my Rewards worth Rs. 668", "Saved Cards",
                "Credit / Debit Card", "Net Banking", "Paytm Wallet", "Other Wallets", "UPI", "Cash on Delivery  (+ Rs. 49)"),
                shown.subList(shown.indexOf("Total Payable"), shown.indexOf("PLACE ORDER")));
        // Nothing is chosen yet, so place order cannot be used.
        assertFalse(canPlaceOrder(screen));

        choose(screen, "Cash on Delivery  (+ Rs. 49)");
        // Cash on delivery adds Rs. 49: 1499 plus 49 is 1,548.
        waitFor("the cash-on-delivery price", () -> texts(screen).contains("Rs. 1,548") && canPlaceOrder(screen));
        assertTrue(ticked(screen, "Cash on Delivery  (+ Rs. 49)"));
        // Choosing an option leaves the rewards offer unchanged.
        assertTrue(texts(screen).contains("Use my Rewards worth Rs. 668"));
        // The choice is kept as its type under SELECTED_PAYMENT_TYPE in user preferences.
        assertEquals(PaymentListTransformAbstract.COD, APPNucleus.getUserPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1));

        // the next checkout comes back to the kept choice, priced for it
        CheckoutActivity again = openBag().get();
        // The first tap checks out to the shipping step and the second continues to payment.
        click(again.findViewById(R.id.check_out_button));
        waitFor("the shipping step", () -> texts(again).contains("YOUR ADDRESS"));
        click(again.findViewById(R.id.check_out_button));
        waitFor("the kept choice, priced", () -> texts(again).contains("Rs. 1,548") && ticked(again, "Cash on Delivery  (+ Rs. 49)"));
        System.out.println("Payment options again: " + texts(again));
    }

    @Test
    public void aNewCardIsRefusedWithTheFormsMessagesThenItsFirstSixDigitsPickItsGateway() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        choose(screen, "Credit / Debit Card");
        View form = shownDialog(screen, AddCardDialog.class);
        // The expiry built below is always past: in January it is month 1 of last year, otherwise
        // month 1 of this year, which has already gone by.
        int year = LocalDate.now().getYear();
        // Eight digits is under the 13 minimum. With no name typed and a two-digit CVV, the form
        // gives its three messages.
        type(form, R.id.card_number_input, "5123 4567");
        type(form, R.id.card_month_input, "1");
        type(form, R.id.card_year_input, String.valueOf(year - 1 + (LocalDate.now().getMonthValue() == 1 ? 0 : 1)));
        type(form, R.id.card_cvv_input, "12");
        click(form.findViewById(R.id.main_cta));
        System.out.println("Add card, mistaken: " + texts(form));
        assertTrue(texts(form).containsAll(Arrays.asList("Minimum 13 digits, please.", "Please enter the Name on Card.", "Invalid CVV")));
        // The form stays open while it has errors.
        assertTrue(dialog(screen, AddCardDialog.class) != null);

        type(form, R.id.card_number_input, "5123456789012346");
        type(form, R.id.card_holder_name_input, "Asha Rao");
        type(form, R.id.card_month_input, "12");
        type(form, R.id.card_year_input, String.valueOf(year + 2));
        type(form, R.id.card_cvv_input, "123");
        // Once the full number is typed, the form sets the card icon from the number, so the test
        // waits for a drawable.
        waitFor("the card's type", () -> ((ImageView) form.findViewById(R.id.card_icon)).getDrawable() != null);
        assertEquals(R.drawable.ic_mast, Shadows.shadowOf(((ImageView) form.findViewById(R.id.card_icon)).getDrawable()).getCreatedFromResId());
        click(form.findViewById(R.id.main_cta));
        // The row masks all but the first and last four digits, 5123 and 2346.
        waitFor("the card on its row", () -> dialog(screen, AddCardDialog.class) == null && texts(screen).contains("5123-xxxx-xxxx-2346")
                && canPlaceOrder(screen));
        System.out.println("Card added: " + texts(screen));
        // The expiry shows as the month, a slash and the last two digits of the year.
        assertTrue(texts(screen).containsAll(Arrays.asList("Asha Rao", "12/" + String.valueOf(year + 2).substring(2))));

        // a MasterCard debit card goes through Razorpay
        click(screen.findViewById(R.id.place_order_cta));
        Activity gateway = next(screen).get();
        assertTrue(gateway instanceof PaymentActivityRazorPay);
    }

    @Test
    public void banksAndWalletsArePickedFromTheirListWhichARefreshKeeps() {
        CheckoutActivity screen = toPayment(ASHA, ASHA_PASSWORD).get();
        choose(screen, "Net Banking");
        View banks = shownDialog(screen, NetBankingDialog.class);
        List<String> listed = Arrays.asList("SELECT YOUR BANK", "HDFC Bank", "State Bank of India", "ICICI Bank", "Axis Bank");
        assertTrue(texts(banks).containsAll(listed));

        // the options load again while the list is open (a card removed): the list stays whole
        boolean[] refreshed = new boolean[1];
        // The listener records when the options finish loading again after the card-removed event
        // below.
        APPNucleus.getmDispatcher().addEventListener("PAYMENT_OPTION_REFRESHED", event -> refreshed[0] = true);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CARD_REMOVED_EVENT", null));
        waitFor("the options loaded again", () -> refreshed[0]);
        // Runs what the reload queued on the main looper before the list is read.
        settle();
        System.out.println("Banks after a refresh: " + texts(banks));
        // The open list keeps every bank after the reload.
        assertTrue(texts(banks).containsAll(listed));

        tap(banks, "ICICI Bank");
        waitFor("the bank chosen", () -> dialog(screen, NetBankingDialog.class) == null && texts(screen).contains("ICICI Bank") && canPlaceOrder(screen));
        // The chosen bank is kept under SELECTED_PAYMENT_ITEM, here as "3".
        assertEquals("3", APPNucleus.getUserPreferences().getString("SELECTED_PAYMENT_ITEM", ""));

        choose(screen, "Other Wallets");
        View wallets = shownDialog(screen, NetBankingDialog.class);
        // Other Wallets opens the same dialog type, listing wallets instead of banks.
        assertTrue(texts(wallets).containsAll(Arrays.asList("Mobikwik", "Freecharge")));
        tap(wallets, "Freecharge");
        // Choosing a wallet replaces the chosen bank on the option row.
        waitFor("the wallet chosen", () -> texts(screen).contains("Freecharge") && !texts(screen).contains("ICICI Bank") && canPlaceOrder(screen));
        System.out.println("Wallet chosen: " + texts(screen));
        assertEquals(PaymentListTransformAbstract.OTHER_WALLET, APPNucleus.getUserPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1));
    }
}
