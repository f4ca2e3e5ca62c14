/*
 * Checks the colour swatches on product 1001, which has two colours. The swatch of the shown
 * colour starts no activity, and the other one starts a product page in white. On a narrow screen
 * the extra colour sits behind a "+1" control that opens a swatch dialog.
 */
package com.zenroro.b2b.pdp;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The colour swatches, and a swatch opens that colour's product. */
public class ColourTest extends PdpTestBase {

    @Test
    public void swatchOpensThatColoursProduct() {
        PDPActivity pdp = openLoaded("1001");
        RecyclerView swatches = pdp.findViewById(R.id.color_list);
        assertEquals(2, swatches.getAdapter().getItemCount());

        tap(swatches.getChildAt(0).findViewById(R.id.color_item));
        // peekNextStartedActivity is null when the page has started nothing, and it does not
        // consume any started intent.
        assertNull("the shown colour opens nothing", Shadows.shadowOf(pdp).peekNextStartedActivity());

        tap(swatches.getChildAt(1).findViewById(R.id.color_item));
        Activity white = next(pdp);
        waitFor("the white one", () -> texts(white).contains("Color : White"));
        assertTrue(texts(white).toString(), texts(white).containsAll(Arrays.asList("Oxford Shirt", "Rs. 1999", "ADD TO BAG")));
    }

    @Test
    @Config(qualifiers = "w150dp")
    public void onANarrowScreenMoreColoursOpensTheColourDialog() {
        PDPActivity pdp = openLoaded("1001");
        click(pdp, "+1");
        waitFor("the colours", () -> dialog(pdp, ColorSelectionDialog.class) != null);
        RecyclerView swatches = dialog(pdp, ColorSelectionDialog.class).getDialog().findViewById(R.id.color_list);
        tap(swatches.getChildAt(1).findViewById(R.id.color_item));
        Activity white = next(pdp);
        waitFor("the white one", () -> texts(white).contains("Color : White"));
        // Picking a swatch also dismisses the dialog, so no ColorSelectionDialog is left showing
        // on the first page.
        assertNull(dialog(pdp, ColorSelectionDialog.class));
    }
}
