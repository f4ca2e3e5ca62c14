/*
 * Opens the store list in pickup mode, from arguments that carry a SKU list and a pincode but no
 * brand. The test checks the rows, then checks that choosing a store ends the screen with that
 * store as its result. No open helper is used here, so the controller is torn down at the end of
 * the test itself.
 */
package com.zenroro.b2b.shopastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The stores holding the SKUs near the pincode; the chosen one goes back to the caller. */
public class StorePickupTest extends ShopTestBase {

    @Test
    public void choosingAStoreReturnsItToTheCaller() {
        // The arguments the shipping step passes (ShippingFragment.loadStorePickUpActivity): one SKU and the pincode.
        ArrayList<ShippingAndStoreDetailsRequest.Sku> skus = new ArrayList<>();
        skus.add(new ShippingAndStoreDetailsRequest.Sku("100102", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAStoreActivity.class)
                .putExtra("ARGUMENTS", new StorePickUpArguments(null, new ShippingAndStoreDetailsRequest(skus, "560001")));
        ActivityController<ShopAStoreActivity> c = Robolectric.buildActivity(ShopAStoreActivity.class, intent).setup();
        ShopAStoreActivity s = c.get();
        waitFor("the stores", () -> texts(s).contains("1 store found"));
        // In this mode the texts start at the count, with no pincode or brand header, and the
        // row's button reads Pick up here.
        assertEquals(Arrays.asList("1 store found", "1", "Acme & Northwind, MG Road", "12, MG Road", "0.2 km", "Pick up here"), texts(s));

        RecyclerView list = s.findViewById(R.id.store_list);
        // Here the pickup button returns the chosen store instead of opening its products. The
        // screen finishes with RESULT_OK and puts the store, as a Parcelable, under RESULT.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pickup_cta).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(s).getResultCode());
        Store chosen = Shadows.shadowOf(s).getResultIntent().getParcelableExtra("RESULT");
        // The fcId shows which store came back.
        assertEquals("S-BLR1", chosen.getFcId());
        c.pause().stop().destroy();
    }
}
