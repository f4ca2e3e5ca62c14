/*
 * Opening the store locator with a pincode request starts the brand picker on its own. Tapping a
 * brand finishes the picker with RESULT_OK, the brand name and its legal names. returnResult then
 * delivers that result to the paused locator, whose brand field shows the pick. Opened alone and
 * left with back, the picker finishes with RESULT_CANCELED.
 */
package com.zenroro.b2b.allbrands;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;
import com.zenroro.basetemplate.mastertemplate.MasterTestBase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The store locator's brand picker hands the tapped brand and its legal names
 * back; back hands back nothing.
 */
public class BrandPickerTest extends MasterTestBase {

    @Test
    public void pickedBrandGoesBackToTheStoreLocator() {
        ActivityController<ShopAStoreActivity> locator = open(ShopAStoreActivity.class,
                new Intent(APPNucleus.getAppContext(), ShopAStoreActivity.class).putExtra("ARGUMENTS",
                        new StorePickUpArguments(new FulfillmentCentersRequest("", null, "560001"))));
        // No tap comes between opening the locator and reading the picker it started.
        Activity picker = next(locator.get());
        assertTrue(picker instanceof SearchBrandActivity);
        waitFor("the brands", () -> texts(picker).contains("Tessera"));
        tap(picker.getWindow().getDecorView(), "Tessera");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("Tessera", result.getStringExtra("BRAND"));
        // The legal names come back upper-cased as a string list, two of them for the one brand
        // tapped.
        assertEquals(Arrays.asList("TESSERA", "TESSERA KIDS"), result.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS"));
        // returnResult plays the host's part: it gives the picker's result to the locator and
        // resumes it, and that fills the brand field.
        returnResult(locator, picker);
        assertEquals("Tessera", ((TextView) locator.get().findViewById(R.id.brand_search_input)).getText().toString());
    }

    @Test
    public void backHandsBackNothing() {
        SearchBrandActivity picker = open(SearchBrandActivity.class, new Intent(APPNucleus.getAppContext(), SearchBrandActivity.class)).get();
        waitFor("the brands", () -> texts(picker).contains("Tessera"));
        // Back before any brand is tapped finishes the picker cancelled.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(picker).getResultCode());
    }
}
