/*
 * Request body listing the bag products to update. It is built empty, from a single product
 * wrapped in a new list, or from a list the caller supplies.
 */
package com.zenroro.b2b.model.mybag;

import java.util.ArrayList;
import java.util.List;

public class MyBagUpdateRequest {
    public List<UpdateProduct> products;

    public MyBagUpdateRequest(UpdateProduct product) {
        products = new ArrayList<>();
        this.products.add(product);
    }

    public MyBagUpdateRequest() {
        products = new ArrayList<>();
    }

    public MyBagUpdateRequest(List<UpdateProduct> updateProducts) {
        products = new ArrayList<>();
        this.products = updateProducts;
    }
}
