/*
 * Reuses the recently-viewed horizontal product list to show styles linked to the current product.
 * The header text comes from AppFirebaseManager. A product event triggers a load only when the
 * product has secondary style ids.
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedFragment;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AppFirebaseManager;

public class InThisLookFragment extends RecentlyViewedFragment {
    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getHeader().setText(AppFirebaseManager.getInstance().getInThisLookNomenClature());
    }

    @Override
    protected void handleProductEvent(ProductVOTransform productVOTransform) {
        // Without secondary ids, the existing request is kept and nothing is loaded.
        if (productVOTransform.hasSecondaryStyleIds()) {
            request = new HorizontalListComponentRequest(productVOTransform.getSecondaryStyleIds());
            checkAndLoad();
        }
    }
}
