/*
 * Drives the address book through the shop's own screens under Robolectric: a test signs in, opens
 * the address list from my account or from the checkout shipping step, and works its dialogs by
 * finding views by id or by their shown text. The helpers keep no state of their own; each one
 * reads the decor view of the dialog fragment it is given, so a caller must pass the dialog that
 * is showing now. Address forms need their pincode answered in a separate dialog, and the tests
 * wait for the lookup's result before saving. Checks of the server's copy close every screen
 * first, so that reopened screens have to load it again.
 */
package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address book. The screen is tall enough for the whole list to show. */
@Config(qualifiers = "w400dp-h2400dp")
public class AddressTest extends AccountTestBase {

    /** Add, edit, make default and remove each change the address book on the server. */
    @Test
    public void addressBookAddEditDefaultRemove() {
        // Signing in first matters: signed out, my account opens the login screen instead of its
        // rows.
        signIn("asha@example.com", "Passw0rd!");
        ChooseAddressDialog list = addresses();
        System.out.println("Addresses: " + texts(list));

        tap(list.getDialog().getWindow().getDecorView(), "ADD NEW ADDRESS");
        UpdateAddressDialog add = (UpdateAddressDialog) dialog(list.getActivity());
        System.out.println("Add: " + texts(add));
        // The name is blank, the address is left as it is, the phone has nine digits and no
        // pincode is given, so one save must show all four field messages.
        fill(add, "", null, "987654321");
        save(add);
        System.out.println("Invalid: " + texts(add));
        assertTrue(texts(add).containsAll(List.of("Enter your name, please.", "Enter your address, please.",
                "Enter 10 digits, please.", "Enter a 6-digit pincode, please.")));
        // This pincode passes the form's own check, so the error can only come from the lookup.
        pincode(add, "999999");
        waitFor("the pincode's error", () -> texts(add).contains("We could not find this pincode."));
        // The valid values replace the earlier ones; save only after the city from the pincode
        // lookup shows, or the form would still lack it.
        fill(add, "Asha Rao", "22 Indiranagar", "9876543210");
        pincode(add, "560038");
        waitFor("the city", () -> texts(add).toString().contains("Bengaluru"));
        save(add);
        // The new row shows in the same list dialog, without reopening it.
        waitFor("the new address", () -> shows(list, "22 Indiranagar"));

        // The edit form opens as a second dialog over the list, so dialog() returns the form, the
        // last showing one.
        menu(list, "7 Marine Drive", R.id.action_edit);
        UpdateAddressDialog edit = (UpdateAddressDialog) dialog(list.getActivity());
        // Only the address is retyped; the name and phone keep the values the form loaded.
        fill(edit, null, "9 Marine Drive", null);
        save(edit);
        waitFor("the edited address", () -> shows(list, "9 Marine Drive"));

        menu(list, "22 Indiranagar", R.id.action_default);
        // Only the row of that address is read, so "(default)" on another row cannot satisfy the
        // wait.
        waitFor("the new default", () -> row(list, "22 Indiranagar").toString().contains("(default)"));
        menu(list, "9 Marine Drive", R.id.action_remove);
        waitFor("the address to go", () -> !shows(list, "9 Marine Drive"));

        // closeAll destroys the account screen and its dialogs, so the reopened list comes from
        // the server and not from the old screen.
        closeAll();
        ChooseAddressDialog again = addresses();
        System.out.println("From the server: " + texts(again));
        assertTrue(row(again, "22 Indiranagar").toString().contains("(default)"));
        // "Marine Drive" matches both the first and the edited text, so this proves neither is
        // left.
        assertFalse(shows(again, "Marine Drive"));
    }

    /** From checkout, a chosen address and a newly added one each go back to the shipping step. */
    @Test
    public void checkoutTakesChosenOrAddedAddress() {
        // A bag line is added while signed out, so checkout has something to go through after the
        // sign-in.
        MyBagDb.getInstance(RuntimeEnvironment.getApplication()).add("100902", 1, 5);
        signIn("ravi@example.com", "Secret123");
        CheckoutActivity checkout = open(CheckoutActivity.class, AppFactory.getInstance().createMyBagIntent(RuntimeEnvironment.getApplication()));
        waitFor("the bag", () -> texts(checkout).contains("Sub Total"));
        click(checkout.findViewById(R.id.check_out_button));
        waitFor("the shipping step", () -> texts(checkout).contains("YOUR ADDRESS"));
        System.out.println("Shipping: " + texts(checkout));
        // The shipping step starts on the account's saved address.
        assertTrue(texts(checkout).toString().contains("3 Chandni Chowk"));

        changeAddress(checkout);
        ChooseAddressDialog choose = (ChooseAddressDialog) dialog(checkout);
        waitFor("the addresses", () -> shows(choose, "Pin "));
        tap(choose.getDialog().getWindow().getDecorView(), "ADD NEW ADDRESS");
        UpdateAddressDialog add = (UpdateAddressDialog) dialog(checkout);
        // Only the address is typed; the name and phone keep what the form starts with, then the
        // pincode lookup must fill the city before saving.
        fill(add, null, "5 Nariman Point", null);
        pincode(add, "400001");
        waitFor("the city", () -> texts(add).toString().contains("Mumbai"));
        save(add);
        // The wait also needs top() to find no showing dialog, so both the form and the chooser
        // under it must have closed on their own after the save.
        waitFor("the added address at shipping", () -> texts(checkout).toString().contains("5 Nariman Point")
                && top(checkout) == null);
        System.out.println("Shipping, added: " + texts(checkout));

        changeAddress(checkout);
        ChooseAddressDialog again = (ChooseAddressDialog) dialog(checkout);
        waitFor("the addresses", () -> shows(again, "3 Chandni Chowk"));
        // A tap on a row chooses it; no confirm button is involved.
        click(rowView(again, "3 Chandni Chowk"));
        waitFor("the chosen address at shipping", () -> texts(checkout).toString().contains("3 Chandni Chowk")
                && top(checkout) == null);
        System.out.println("Shipping, chosen: " + texts(checkout));
    }

    /** Taps "change" on the shipping step's address row. */
    static void changeAddress(Activity checkout) {
        // The header is found by its exact text; get(0) throws when it is not shown.
        View header = all(checkout.getWindow().getDecorView(), v -> v instanceof TextView && "YOUR ADDRESS".contentEquals(((TextView) v).getText())).get(0);
        View row = (View) header.getParent();
        // Climbs from the header's parent until an ancestor holds a shown "change" text, then taps
        // the first one found depth first in that ancestor.
        while (all(row, v -> v instanceof TextView && "change".contentEquals(((TextView) v).getText())).isEmpty()) {
            row = (View) row.getParent();
        }
        click(all(row, v -> v instanceof TextView && "change".contentEquals(((TextView) v).getText())).get(0));
    }

    /** Opens my address from my account, signed in, and waits for its list. */
    ChooseAddressDialog addresses() {
        // open() records the screen, so closeAll() destroys it later.
        Activity account = open(MyAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        waitFor("the account", () -> texts(account).contains("My Address"));
        tap(account.getWindow().getDecorView(), "My Address");
        ChooseAddressDialog list = (ChooseAddressDialog) dialog(account);
        // "Pin " is taken as the sign that at least one address row has loaded.
        waitFor("the addresses", () -> shows(list, "Pin "));
        return list;
    }

    /** Types the given fields of the address form; null leaves a field as it is. */
    static void fill(DialogFragment form, String name, String address, String phone) {
        View root = form.getDialog().getWindow().getDecorView();
        // The two arrays run in step: index 0 is the name, 1 the address, 2 the phone.
        int[] ids = {R.id.name_edit_text, R.id.address_edit_text, R.id.phone_edit_text};
        String[] values = {name, address, phone};
        for (int i = 0; i < ids.length; i++) {
            // Only null skips a field; an empty string is typed and clears it.
            if (values[i] != null) {
                ((EditText) root.findViewById(ids[i])).setText(values[i]);
            }
        }
    }

    /** Taps the pincode, answers the dialog that asks for it, and lets the lookup run. */
    static void pincode(DialogFragment form, String pincode) {
        // Tapping the pincode field shows a separate dialog; it is taken as the latest dialog
        // right after the click, so it must already be showing then.
        click(form.getDialog().getWindow().getDecorView().findViewById(R.id.pincode_edit_text));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) all(ask.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText(pincode);
        // OK starts the lookup; callers wait for its city or error before going on.
        tap(ask.getWindow().getDecorView(), "OK");
    }

    static void save(DialogFragment form) {
        click(form.getDialog().getWindow().getDecorView().findViewById(R.id.done_button));
    }

    /** Opens the row's overflow menu and picks the item. */
    static void menu(DialogFragment list, String text, int item) {
        click(rowView(list, text).findViewById(R.id.overflow));
        // The overflow menu shows in a window of its own, so the last root view the window manager
        // holds is taken as the popup just opened.
        ShadowWindowManagerImpl windows = Shadow.extract(list.getActivity().getWindowManager());
        List<View> roots = windows.getViews();
        ListView menu = (ListView) all(roots.get(roots.size() - 1), v -> v instanceof ListView).get(0);
        // The item is picked by its menu id, not by its position, so the order of the menu items
        // does not matter.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
                return;
            }
        }
        // No item with that id was in the menu.
        throw new AssertionError("no such menu item");
    }

    /**
     * A substring of all the list's texts, so a part of an address matches, e.g. "Marine Drive" in
     * "9 Marine Drive".
     */
    static boolean shows(DialogFragment list, String text) {
        return texts(list).toString().contains(text);
    }

    static List<String> row(DialogFragment list, String text) {
        return texts(rowView(list, text));
    }

    private static View rowView(DialogFragment list, String text) {
        // Only rows the list has laid out are scanned, which is why the class asks for a tall
        // screen; the first row whose texts contain the string wins.
        RecyclerView rows = list.getDialog().getWindow().getDecorView().findViewById(R.id.list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).toString().contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // The message lists the dialog's texts to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
