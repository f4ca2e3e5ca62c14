/*
 * Covers my account while signed out and signed in, and its information and saved cards dialogs.
 * The signed-out cases are played out by hand: the login screen the account starts is opened or
 * cancelled, and its result is handed back to the account screen with Robolectric's shadows. Each
 * row opens a dialog fragment over the account screen; a test closes it before opening the next,
 * because dialog() returns the last showing one. Changes are checked against the server by closing
 * every screen and reopening my account.
 */
package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.information.MyInformationFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My account, my information and saved cards. */
public class MyAccountTest extends AccountTestBase {

    /** Signed out, my account asks for a login first (a cancel closes it), then shows the rows. */
    @Test
    public void signedOutLogsInFirstThenRowsOpenTheirScreens() {
        // Built directly rather than through open(), so closeAll() does not know it; it is
        // destroyed by hand below.
        ActivityController<MyAccountActivity> cancelled = Robolectric.buildActivity(MyAccountActivity.class).setup();
        Intent login = Shadows.shadowOf(cancelled.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Back from the login screen without signing in: the result, then the screen resumes.
        cancelled.pause().stop();
        Shadows.shadowOf(cancelled.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
        cancelled.restart().resume();
        // After the cancel the account screen finishes and starts nothing more.
        assertTrue(cancelled.get().isFinishing());
        assertNull(Shadows.shadowOf(cancelled.get()).getNextStartedActivity());
        cancelled.pause().stop().destroy();

        MyAccountActivity account = open(MyAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        // Taken from the for-result record, so the result below answers that same request.
        Intent loginIntent = Shadows.shadowOf(account).getNextStartedActivityForResult().intent;
        LoginActivity screen = open(LoginActivity.class, loginIntent);
        logIn(screen, "ravi@example.com", "Secret123");
        // The login screen's result code and data are forwarded by hand to the account screen.
        Shadows.shadowOf(account).receiveResult(loginIntent, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        waitFor("the account", () -> texts(account).contains("Ravi"));
        System.out.println("My account: " + texts(account));
        assertTrue(texts(account).containsAll(List.of("My Account", "Ravi", "My Information", "My Address", "Payment Methods")));

        // Each pair is the row to tap and a text its dialog must show.
        String[][] rows = {{"My Information", "ravi@example.com"}, {"My Address", "3 Chandni Chowk"}, {"Payment Methods", "No Saved Cards"}};
        for (String[] row : rows) {
            tap(account.getWindow().getDecorView(), row[0]);
            DialogFragment opened = dialog(account);
            waitFor(row[0] + "'s texts", () -> texts(opened).toString().contains(row[1]));
            System.out.println(row[0] + ": " + texts(opened));
            // Closing each dialog first keeps top() from returning the previous one for the next
            // row.
            close(opened);
        }
    }

    /** The name is edited in place, a blank one is refused, and the saved one heads my account. */
    @Test
    public void myInformationSavesEditedName() {
        signIn("asha@example.com", "Passw0rd!");
        MyAccountActivity account = myAccount();
        tap(account.getWindow().getDecorView(), "My Information");
        MyInformationFragment info = (MyInformationFragment) dialog(account);
        View root = info.getDialog().getWindow().getDecorView();
        // The first tap opens the name for editing; later taps save, and a name of spaces is
        // refused with a message while the field stays open.
        click(root.findViewById(R.id.name_edit_button));
        type(info, 0, "  ");
        click(root.findViewById(R.id.name_edit_button));
        assertTrue(texts(info).contains("Enter your name, please."));
        type(info, 0, "Ash");
        click(root.findViewById(R.id.name_edit_button));
        waitFor("the new name in the header", () -> texts(account).contains("Ash"));
        // After a save the button reads EDIT again.
        assertTrue(texts(info).contains("EDIT"));
        close(info);

        // With every screen destroyed, the reopened account reads the name from the server.
        closeAll();
        waitFor("my account from the server", () -> texts(myAccount()).contains("Ash"));
    }

    /** The saved cards are listed, and removing one deletes it on the server. */
    @Test
    public void savedCardsListAndDelete() {
        signIn("asha@example.com", "Passw0rd!");
        MyAccountActivity account = myAccount();
        tap(account.getWindow().getDecorView(), "Payment Methods");
        MyPaymentMethodFragment cards = (MyPaymentMethodFragment) dialog(account);
        waitFor("the card", () -> texts(cards).contains("4111 xxxx xxxx 1111"));
        System.out.println("Cards: " + texts(cards));
        tap(cards.getDialog().getWindow().getDecorView(), "REMOVE");
        waitFor("no cards", () -> texts(cards).contains("No Saved Cards"));
        close(cards);

        // The reopened screen loads the cards again, so "No Saved Cards" proves the server removed
        // the card.
        closeAll();
        MyAccountActivity again = myAccount();
        tap(again.getWindow().getDecorView(), "Payment Methods");
        DialogFragment none = dialog(again);
        waitFor("no cards from the server", () -> texts(none).contains("No Saved Cards"));
    }

    /** Opens my account as the menu does, signed in, and waits for the rows. */
    MyAccountActivity myAccount() {
        MyAccountActivity account = open(MyAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        waitFor("the account", () -> texts(account).contains("My Information"));
        return account;
    }
}
