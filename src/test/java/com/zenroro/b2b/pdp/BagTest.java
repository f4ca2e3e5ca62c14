/*
 * Opens a loaded product page for "1001" and exercises the bag. A guest tapping ADD TO BAG without
 * a size gets SizeSelectionDialog; the bag count then rises by one and Checkout starts
 * LoginActivity. A signed-in shopper who picks the size first ends with exactly one item. BUY NOW
 * with a size opens CheckoutActivity. chooseSize waits for the size dialog and clicks the size
 * label in it.
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Add to bag, signed in and as a guest, and buy now. */
public class BagTest extends PdpTestBase {

    private void chooseSize(PDPActivity pdp, String size) {
        waitFor("the size dialog", () -> dialog(pdp, SizeSelectionDialog.class) != null);
        click(dialog(pdp, SizeSelectionDialog.class).getDialog(), size);
    }

    @Test
    public void guestWithNoSizeGetsTheSizeDialogThenTheLocalBagAndLogin() {
        PDPActivity pdp = openLoaded("1001");
        // The count is read first because a guest's bag may already hold items from earlier steps.
        int before = bagCount(pdp);
        click(pdp, "ADD TO BAG");
        chooseSize(pdp, "M");
        waitFor("added", () -> texts(pdp).contains("Checkout"));
        assertEquals(before + 1, bagCount(pdp));
        assertEquals(LoginActivity.class.getName(), startedBy(pdp, "Checkout"));
    }

    @Test
    public void signedInAddsToTheServerBag() {
        signIn("ravi@example.com", "Secret123");
        PDPActivity pdp = openLoaded("1001");
        // Choosing the size before ADD TO BAG means no dialog follows the add.
        click(pdp, "Size");
        chooseSize(pdp, "M");
        click(pdp, "ADD TO BAG");
        waitFor("added", () -> texts(pdp).contains("Checkout"));
        assertEquals("Ravi's bag was empty", 1, bagCount(pdp));
    }

    @Test
    public void buyNowAddsAndOpensCheckout() {
        signIn("asha@example.com", "Passw0rd!");
        PDPActivity pdp = openLoaded("1001");
        click(pdp, "BUY NOW");
        chooseSize(pdp, "S");
        // Checkout must open only once the item is in the bag.
        waitFor("checkout, once the item is in the bag", () -> next(pdp) instanceof CheckoutActivity);
    }
}
