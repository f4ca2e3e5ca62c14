/*
 * Walks a return of a delivered item from the order details screen through reason and comment,
 * then the pickup method, then the refund step, where the Next button stays unselected until a
 * bank account exists. The account form in the top window is filled with a mismatched confirmation
 * and a bad IFSC code to see both field errors, then filled correctly. The account is removed and
 * added again before the return is placed and handed back, so the details show Return requested.
 */
package com.zenroro.b2b.returns;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.OrdersTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Return on a delivered cash-on-delivery product: reason, method, a bank account
 * added through AddNeftDialog (its checks refuse a malformed IFSC code and account numbers that
 * differ), return initiated, details refresh.
 */
public class ReturnTest extends OrdersTestBase {

    /**
     * The newest window root is taken as the open dialog, because the form shows above the
     * activity's own window.
     */
    private static View dialog(Activity activity) {
        List<View> roots = windows(activity);
        return roots.get(roots.size() - 1);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static CharSequence error(View root, int id) {
        return ((TextInputLayout) root.findViewById(id)).getError();
    }

    /**
     * Fills every field of the bank account form in the top window and presses done; only the
     * confirmation number and the IFSC code change between calls.
     */
    private static void addAccount(Activity ret, String confirm, String ifsc) {
        View form = dialog(ret);
        type(form, R.id.acc_holder_name_text, "Asha Rao");
        type(form, R.id.acc_bank_name_text, "State Bank");
        type(form, R.id.acc_number_text, "123456789012");
        type(form, R.id.acc_number_confirm_text, confirm);
        type(form, R.id.acc_branch_name_text, "Residency Road");
        type(form, R.id.acc_ifsc_text, ifsc);
        form.findViewById(R.id.done_button).performClick();
        // The condition holds at once, so this wait cannot time out; it only gives waitFor its
        // pass before the caller reads errors or the screen.
        waitFor("the checks", () -> true);
    }

    @Test
    public void returnsAProductToABankAccount() {
        ActivityController<MyOrderActivity> orders = details("ORD100001");
        press(orders.get(), "Return");
        Activity ret = following(orders.get()).get();
        waitFor("the reasons", () -> screen(ret).contains("Why do you want to return this item?"));
        press(ret, R.id.return_reason_spinner_mask);
        pick(ret, "Size too small");
        type(ret.getWindow().getDecorView(), R.id.retun_reason_comments, "Runs small");
        press(ret, R.id.next_button);
        waitFor("the methods", () -> screen(ret).contains("Pick up from my address"));
        assertTrue(screen(ret).contains("Return at a store"));
        press(ret, "Pick up from my address");
        press(ret, R.id.next_button);
        waitFor("the refund details", () -> screen(ret).contains("Rs. 909"));
        View next = ret.findViewById(R.id.next_button);
        assertFalse(next.isSelected());

        press(ret, R.id.add_neft_btn_1);
        // Captured before the failing attempt so that both field errors can be read from this same
        // form after done.
        View form = dialog(ret);
        addAccount(ret, "123456789013", "SBIN00012345");
        // The confirmation differs from 123456789012 in its last digit, and the IFSC value has
        // twelve characters where the accepted one below has eleven, so both fields must show an
        // error.
        assertEquals("Please enter the same Account Number!", String.valueOf(error(form, R.id.acc_number_confirm)));
        assertEquals("Not a valid IFSC Code, please check", String.valueOf(error(form, R.id.acc_ifsc)));
        addAccount(ret, "123456789012", "SBIN0001234");
        waitFor("the account, selected", () -> screen(ret).contains("SBIN0001234") && next.isSelected());
        press(ret, "Remove");
        waitFor("the account's removal", () -> !screen(ret).contains("SBIN0001234"));
        assertFalse(next.isSelected());
        press(ret, R.id.add_neft_btn_1);
        addAccount(ret, "123456789012", "SBIN0001234");
        waitFor("the account", () -> screen(ret).contains("SBIN0001234"));

        press(ret, R.id.next_button);
        waitFor("the return", () -> screen(ret).stream().anyMatch(t -> t.startsWith("Your return request has been placed.")));
        press(ret, "OK");
        assertTrue(ret.isFinishing());
        returnResult(orders, ret);
        waitFor("the refreshed details", () -> texts(orders.get()).contains("Return requested"));
    }
}
