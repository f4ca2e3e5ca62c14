/*
 * Turns a new-arrivals response into the rows of the no-results page. Every output starts with the
 * picture row. A second row, holding the styles converted by ProductTransformer, follows only when
 * the response carries at least one style. The nested row class is a plain holder that the
 * presenter hands to NewArrivalsAdapter.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the no-results page: the no-results picture, then the new arrivals when there are
 * any.
 */
public class NewArrivalTransformer extends AbstractTransformer<List<NewArrivalTransformer.NoResultVOTransform>, NewArrivalResponse, NewArrivalRequest> {

    @Override
    public void transform(List<NoResultVOTransform> out, NewArrivalResponse in, NewArrivalRequest request) {
        out.add(new NoResultVOTransform(1, 0, null, new ArrayList<>()));
        // Null data and empty data both leave the picture as the only row.
        if (in.getData() != null && !in.getData().isEmpty()) {
            List<ProductVOTransform> products = new ArrayList<>();
            // Each StyleItem becomes a ProductVOTransform through the shared product transformer.
            new ProductTransformer().transformList(in.getData(), products);
            out.add(new NoResultVOTransform(2, 1, "New Arrivals", products));
        }
    }

    /**
     * One row: view type 2 is a product strip (content type 1 new arrivals), any other the
     * picture.
     */
    public static class NoResultVOTransform {
        private final int viewType;
        private final int contentType;
        private final String header;
        /**
         * Holds the list reference passed in; the constructor makes no copy.
         */
        private final List<ProductVOTransform> transforms;

        public NoResultVOTransform(int viewType, int contentType, String header, List<ProductVOTransform> transforms) {
            this.viewType = viewType;
            this.contentType = contentType;
            this.header = header;
            this.transforms = transforms;
        }

        public int getViewType() {
            return viewType;
        }

        public int getContentType() {
            return contentType;
        }

        public String getHeader() {
            return header;
        }

        public List<ProductVOTransform> getTransforms() {
            return transforms;
        }
    }
}
