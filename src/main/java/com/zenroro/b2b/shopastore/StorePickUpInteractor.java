/*
 * Fetches the stores for the chosen mode and turns them into numbered, colored view objects.
 * process picks the API call by viewType and treats a null or empty list as error code 2. It then
 * sorts the stores nearest first and hands them to transform. transform pairs each store with its
 * 1-based position and a color from getMapColors.
 */
package com.zenroro.b2b.shopastore;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class StorePickUpInteractor extends AbstractProcessor<List<StoreVOTransform>, StorePickUpArguments> {

    public StorePickUpInteractor(StorePickUpArguments arguments, Scheduler scheduler, Subscriber<List<StoreVOTransform>> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected List<StoreVOTransform> process(StorePickUpArguments storePickUpArguments) throws InteractionException {
        List<Store> rawData;
        if (storePickUpArguments.viewType == StorePickupPresenter.STORE_PICKUP) {
            Response<StorePickupResponse> response = execute(APPNucleus.getUiAPIClient().getStoreListShipping(storePickUpArguments.getStorePickupRequest()));
            // Store pickup returns a map keyed by SKU id, and only the first SKU's stores are
            // used. The request must hold at least one SKU.
            rawData = response.body().getData().get(storePickUpArguments.getStorePickupRequest().skus.get(0).skuId);
        } else {
            Response<FulfillmentCenters> response = execute(APPNucleus.getUiAPIClient().getFulfillmentCenters(storePickUpArguments.getShopAStoreRequest()));
            rawData = response.body().getStores();
        }

        // Error code 2 is the value StorePickupPresenter.onFail treats as an empty result rather
        // than a failure.
        if (rawData == null || rawData.isEmpty()) {
            throw new InteractionException("No stores found", 2);
        }

        // Sorts the list in place by ascending distance, so position 1 is always the nearest
        // store.
        Collections.sort(rawData, (o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));
        return transform(rawData, storePickUpArguments.getViewType());
    }

    protected List<StoreVOTransform> transform(List<Store> rawData, int viewType) {
        int[] colors = getMapColors(rawData.size());
        int position = 0;
        List<StoreVOTransform> result = new ArrayList<>(rawData.size());
        for (Store data : rawData) {
            // position is incremented before use, so numbering is 1-based while colors stay
            // 0-based: the third store gets number 3 and colors[2].
            result.add(new StoreVOTransform(data, ++position, colors[position - 1], viewType));
        }
        return result;
    }

    /**
     * Cycles through the seven offer colors in order, so store 8 gets the same color as store 1
     * and store 9 the same as store 2. scale counts how many full cycles have passed.
     */
    private int[] getMapColors(int size) {
        int[] result = new int[size];
        int scale = 0;
        int[] ids = new int[]{R.color.offer_1,
                R.color.offer_2,
                R.color.offer_3,
                R.color.offer_4,
                R.color.offer_5,
                R.color.offer_6,
                R.color.offer_7,};
        int colorId = 0;
        float factor = 0f;
        for (int i = 0; i < size; i++) {
            if (i != 0 && i % ids.length == 0) {
                scale += 1;
            }
            colorId = i % ids.length;
            float[] hsv = new float[3];
            // Each color resource is resolved through the app context and converted to HSV, so its
            // brightness (hsv[2]) can be changed before converting back.
            Color.colorToHSV(ContextCompat.getColor(APPNucleus.getAppContext(), ids[colorId]), hsv);
            // Pulls the brightness back into the 0–1 range that HSVToColor expects. A negative
            // value is raised by 1, and a value above 1 is lowered in steps of 0.3333 until it
            // fits.
            if ((hsv[2] + (factor * scale)) < 0) {
                hsv[2] = (hsv[2] + (factor * scale)) + 1;
            } else {
                hsv[2] = (hsv[2] + (factor * scale));
            }
            while (hsv[2] > 1) {
                hsv[2] -= 0.3333f;
            }
            result[i] = Color.HSVToColor(hsv);
        }
        return result;
    }
}
