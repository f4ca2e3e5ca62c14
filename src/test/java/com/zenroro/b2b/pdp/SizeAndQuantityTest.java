/*
 * Checks the size and quantity choices. The same SizeSelectionDialog class shows first the sizes,
 * then the quantities for the chosen size, and only the title text tells the two apart. A
 * single-size product needs no choice, and a size chosen on one shirt is suggested on another.
 */
package com.zenroro.b2b.pdp;

import android.app.Dialog;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Size and quantity on the product page, and the size suggestion. */
public class SizeAndQuantityTest extends PdpTestBase {

    /**
     * Waits for a showing size dialog whose texts include the title, since size and quantity share
     * one class and only the title separates them.
     */
    private Dialog sizeDialog(PDPActivity pdp, String title) {
        waitFor("the dialog " + title, () -> dialog(pdp, SizeSelectionDialog.class) != null
                && texts(dialog(pdp, SizeSelectionDialog.class).getDialog()).contains(title));
        return dialog(pdp, SizeSelectionDialog.class).getDialog();
    }

    @Test
    public void sizeThenQuantity() {
        PDPActivity pdp = openLoaded("1001");
        click(pdp, "Quantity");
        Dialog sizes = sizeDialog(pdp, "Which size?");
        // The sizes are the texts from "S" to the end, which skips the title and anything before
        // it.
        assertEquals(Arrays.asList("S", "M", "L", "XL"), texts(sizes).subList(texts(sizes).indexOf("S"), texts(sizes).size()));
        assertFalse("L is out of stock", withText(sizes.getWindow().getDecorView(), "L").isEnabled());

        click(sizes, "S");
        Dialog quantities = sizeDialog(pdp, "Quantity");
        // Index 0 is the title, so the remaining texts are the quantities offered, from one up to
        // the four left in size S.
        assertEquals("S has four left", Arrays.asList("1", "2", "3", "4"), texts(quantities).subList(1, texts(quantities).size()));
        click(quantities, "2");
        waitFor("size and quantity", () -> texts(pdp).containsAll(Arrays.asList("Size: S", "Quantity: 2")));
    }

    @Test
    public void oneSizeIsChosenByItself() {
        PDPActivity pdp = openLoaded("1010");
        assertTrue(texts(pdp).toString(), texts(pdp).contains("Quantity: 1"));
        click(pdp, "ADD TO BAG");
        waitFor("added without a size dialog", () -> texts(pdp).contains("Checkout"));
    }

    @Test
    public void chosenSizeIsSuggestedForTheSameKind() {
        PDPActivity shirt = openLoaded("1001");
        click(shirt, "Size");
        click(sizeDialog(shirt, "Size"), "M");
        waitFor("size M", () -> texts(shirt).contains("Size: M"));
        close(shirt);

        PDPActivity linen = openLoaded("1003");
        click(linen, "Size");
        assertTrue(texts(sizeDialog(linen, "Size")).toString(), texts(sizeDialog(linen, "Size")).contains("Your size: M"));
    }
}
