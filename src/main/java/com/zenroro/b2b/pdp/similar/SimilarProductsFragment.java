/*
 * Reuses the recently-viewed horizontal list for similar products. It replaces the header text,
 * shows the view-all control and builds a style-based request for the product it is given. Its
 * event helper listens for view-all only between onResume and onPause, and is destroyed together
 * with the fragment.
 */
package com.zenroro.b2b.pdp.similar;

import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedFragment;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AppFirebaseManager;

public class SimilarProductsFragment extends RecentlyViewedFragment {

    SimilarProductsEventHelper eventHelper=new SimilarProductsEventHelper(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventHelper.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventHelper.addEventListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventHelper.removeEventListeners();
    }
    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getHeader().setText(AppFirebaseManager.getInstance().getSimilarProductsNomenClature());
        getview().showViewAll();
    }

    @Override
    protected void handleProductEvent(ProductVOTransform productVOTransform) {
        // The helper gets the style id before the list loads, so a later view-all tap opens a
        // listing for the same style as the list shown here.
        eventHelper.setStyleId(productVOTransform.getStyleId());
       request= new HorizontalListComponentRequest(
                new HorizontalListComponentRequest.StyleRequest(productVOTransform.getStyleId(),1, 20));
        checkAndLoad();
    }
}
