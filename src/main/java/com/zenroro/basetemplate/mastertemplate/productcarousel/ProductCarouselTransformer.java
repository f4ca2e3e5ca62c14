/*
 * Turns each StyleItem of a carousel response into a ProductVOTransform through
 * ProductTransformer. The results are appended to the caller's list, and objects produced by the
 * previous call are passed in again for reuse.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class ProductCarouselTransformer extends AbstractTransformer<List<ProductVOTransform>, RecentlyViewedResponse,ProductCarouselComponentRequest> {
    final ProductTransformer transformer = new ProductTransformer();
    /**
     * Holds a copy of the last output list. getTransform drains it from the front, so the n-th
     * product of a call receives the n-th object of the previous call. For example, with 3 items
     * and then 4, the second call reuses those 3 in order and creates 1 new one.
     */
    private List<ProductVOTransform> cached = new ArrayList<>();
    @Override
    public void transform(List<ProductVOTransform> list, RecentlyViewedResponse products,ProductCarouselComponentRequest request) {
        for (StyleItem product : products.getData()) {
            list.add(transformer.transform(getTransform(cached),product));
        }
        if(list!=null){
            // Replaces the drained cache with a copy of the whole list, including any entries the
            // list held before this call.
            cached = new ArrayList<>();
            cached.addAll(list);
        }
    }

    private ProductVOTransform getTransform(List<ProductVOTransform> cached) {
        if(cached == null || cached.isEmpty()) {
            return new ProductVOTransform();
        } else {
            return cached.remove(0);
        }
    }
}
