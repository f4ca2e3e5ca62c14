/*
 * Opens the similar-products listing when a "VIEW_ALL_EVENT" is dispatched. The owning fragment
 * sets the style id, registers the helper with addEventListeners and removes it with
 * removeEventListeners. While the helper is registered, onEvent builds a styles list request from
 * the stored ids and starts the product listing activity with it.
 */
package com.zenroro.b2b.pdp.similar;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductsEventHelper extends EventHelperAbstract {
    private String styleId;
    private String skuID;

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    @Override
    public void onEvent(Event event) {
        // The event itself is not read. The request is built only from styleId and skuID as last
        // set, and both go into the similar-product part of the request as they stand.
        List<String> addonSets = new ArrayList<>();
        addonSets.add("CUSTOM_SIMILAR_PRODUCTS");
        Bundle bundle = new Bundle();
        StylesListRequest stylesListRequest = new StylesListRequest(20, 1, addonSets, new StylesListRequest.SimilarProductRequest(styleId, skuID));
        // The listing's header text comes from the same nomenclature string that the fragment
        // shows as its title.
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(AppFirebaseManager.getInstance().getSimilarProductsNomenClature(),null, stylesListRequest));
        AppFactory.getInstance();
        AppFactory.startPLPActivity(bundle,fragment.getActivity());
        // Logs the view-all tap under category "pdp" after the listing activity has been started.
        AnalyticsUtils.logGAEvent("pdp","similar_all",null,null);
    }

    public SimilarProductsEventHelper(AtomicFragment fragment) {
        super(fragment);
    }

    @Override
    public void addEventListeners() {
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
    }

}
