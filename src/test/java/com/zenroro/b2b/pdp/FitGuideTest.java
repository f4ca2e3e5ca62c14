/*
 * Checks the fit guide reached from the size dialog. Product 1001 shows a chest chart that
 * switches between cm and inches, and product 1004 offers no fit guide entry.
 */
package com.zenroro.b2b.pdp;

import android.app.Dialog;

import com.zenroro.b2b.R;
import com.zenroro.b2b.pdp.fitguide.FitGuideFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fit guide of a product with a size chart, in cm and inches. */
public class FitGuideTest extends PdpTestBase {

    private Dialog sizeDialog(PDPActivity pdp) {
        click(pdp, "Size");
        waitFor("the size dialog", () -> dialog(pdp, SizeSelectionDialog.class) != null);
        return dialog(pdp, SizeSelectionDialog.class).getDialog();
    }

    @Test
    public void fitGuideInCmAndInches() {
        PDPActivity pdp = openLoaded("1001");
        click(sizeDialog(pdp), "Fit guide");
        waitFor("the size chart", () -> dialog(pdp, FitGuideFragment.class) != null
                && texts(dialog(pdp, FitGuideFragment.class).getDialog()).contains("Chest"));
        Dialog fit = dialog(pdp, FitGuideFragment.class).getDialog();
        assertTrue(texts(fit).toString(), texts(fit).containsAll(Arrays.asList("S", "M", "L", "XL", "96", "102", "108", "114")));

        tap(fit.findViewById(R.id.inch_radio_button));
        // Inch values are the cm values divided by 2.54 and rounded to one place, so 96 gives 37.8
        // and 114 gives 44.9.
        waitFor("inches", () -> texts(fit).containsAll(Arrays.asList("37.8", "40.2", "42.5", "44.9")));
        tap(fit.findViewById(R.id.cm_radio_button));
        // Checking that 37.8 is gone shows the cm values replaced the inch ones rather than
        // appearing beside them.
        waitFor("cm again", () -> texts(fit).contains("96") && !texts(fit).contains("37.8"));
    }

    @Test
    public void noSizeChartNoFitGuide() {
        PDPActivity pdp = openLoaded("1004");
        assertFalse(texts(sizeDialog(pdp)).contains("Fit guide"));
    }
}
