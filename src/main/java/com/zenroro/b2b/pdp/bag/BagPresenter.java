/*
 * The remote path sends one update request and reports the outcome through
 * BAG_REQUEST_COMPLETE_EVENT, whether the call succeeds, fails or cannot reach the server. The
 * local path writes straight to the device's bag database and shows the returned message only when
 * asked.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;

import com.zenroro.b2b.checkout.mybag.business.MyBagResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.MyAccountManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the chosen size into the signed-in user's bag on the server, or into the guest's bag on
 * the device.
 */
public class BagPresenter extends BasePresenter<BagView> {

    /**
     * Ends in BAG_REQUEST_COMPLETE_EVENT: "DATA" tells whether the item went in, "TYPE" whether
     * checkout follows.
     */
    public void addToRemoteBag(String skuId, int quantity, final boolean checkout) {
        // The request carries a single product: the SKU and the quantity to set.
        MyBagUpdateRequest request = new MyBagUpdateRequest(new UpdateProduct(skuId, quantity));
        // The call is queued rather than run on this thread; Retrofit on Android runs the
        // callbacks on the main thread.
        APPNucleus.getUiAPIClient().updateUserbag(request, false, "", false, false, false).enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                // Success needs a 2xx status, a body and data; a 200 response with null data
                // counts as not added.
                boolean added = response.isSuccessful() && response.body() != null && response.body().getData() != null;
                if (added) {
                    // The bag count is taken from the server's total, not counted up from here.
                    MyAccountManager.getInstance().setBagCount(response.body().getData().getBagTotalItemCount());
                    APPNucleus.showToast(response.body().getData().getMessage());
                } else {
                    APPNucleus.showToast("Sorry! something went wrong. Please try again.");
                }
                dispatchComplete(added, checkout);
            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                APPNucleus.showToast("Sorry! not able to connect to our servers. Please try after a bit.");
                // A network failure still sends the completion event, with "DATA" false.
                dispatchComplete(false, checkout);
            }
        });
    }

    private void dispatchComplete(boolean added, boolean checkout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DATA", added);
        bundle.putBoolean("TYPE", checkout);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("BAG_REQUEST_COMPLETE_EVENT", bundle));
    }

    /**
     * Adds the chosen size and quantity, up to the most the product page offers.
     */
    public void addToLocalBag(ProductVOTransform product, boolean showMessage) {
        ProductVOTransform.StyleInfo styleInfo = product.getStyleInfo();
        // The selected quantity's size text is read as a number, so it must be numeric. The number
        // of quantity options is passed as the upper limit for the database add.
        String message = MyBagDb.getInstance(APPNucleus.getAppContext()).add(styleInfo.getSelectedSize().getSku().getSkuId(),
                Integer.valueOf(styleInfo.getSelectedQuantity().getSize()), styleInfo.getQuantities().size());
        if (showMessage) {
            APPNucleus.showToast(message);
        }
    }
}
