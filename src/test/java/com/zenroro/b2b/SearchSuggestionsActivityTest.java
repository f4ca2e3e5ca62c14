/*
 * Drives the pincode picker from a loaded product page. Tapping the pincode field first raises the
 * size dialog, and choosing M opens the picker. A five-digit entry is refused in place, with
 * nothing saved, while a six-digit one is handed back and the product page shows same-day
 * delivery. Reopening the picker lists that pincode as recent, and a second pincode replaces the
 * delivery line.
 */
package com.zenroro.b2b;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.PdpTestBase;
import com.zenroro.b2b.pdp.SizeSelectionDialog;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pincode picker, opened from the product page's pincode field. */
public class SearchSuggestionsActivityTest extends PdpTestBase {

    /**
     * Types the pincode into the picker's field and taps its go button; every pincode in this test
     * reaches the picker this way.
     */
    private static void enter(Activity picker, String pincode) {
        ((EditText) picker.findViewById(R.id.pincode_edittext)).setText(pincode);
        tap(picker.findViewById(R.id.search_go_button));
    }

    @Test
    public void keepsASixDigitPincodeAndHandsItBack() {
        PDPActivity pdp = openLoaded("1001");
        tap(pdp.findViewById(R.id.pincode_edittext));
        waitFor("a size first", () -> dialog(pdp, SizeSelectionDialog.class) != null);
        click(dialog(pdp, SizeSelectionDialog.class).getDialog(), "M");
        Activity picker = next(pdp);
        assertTrue(picker instanceof SearchSuggestionsActivity);

        // Five digits: the field shows the error, the picker stays open, and no recent pincode is
        // stored under the preference key.
        enter(picker, "56000");
        assertEquals("Please enter a valid 6 digit pincode", ((EditText) picker.findViewById(R.id.pincode_edittext)).getError().toString());
        assertFalse(picker.isFinishing());
        assertNull(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null));

        // Six digits are accepted, and the result intent carries the same pincode under both
        // PIN_CODE and RESULT.
        enter(picker, "560001");
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList("560001", "560001"), Arrays.asList(result.getStringExtra("PIN_CODE"), result.getStringExtra("RESULT")));
        back(pdp, picker);
        waitFor("same-day delivery", () -> texts(pdp).containsAll(Arrays.asList("560001", "Delivery Today")));

        // The reopened picker's recycler already lists the pincode kept by the first entry.
        tap(pdp.findViewById(R.id.pincode_edittext));
        Activity again = next(pdp);
        assertTrue("the recent pincode", texts(again.findViewById(R.id.recycler_view)).contains("560001"));
        enter(again, "400001");
        back(pdp, again);
        // The next-day line for the new pincode replaces the same-day line rather than sitting
        // beside it, which the next assertion checks.
        waitFor("next-day delivery", () -> texts(pdp).containsAll(Arrays.asList("400001", "Delivery Tomorrow")));
        assertFalse(texts(pdp).contains("Delivery Today"));
    }
}
