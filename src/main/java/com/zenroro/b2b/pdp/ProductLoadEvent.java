package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

/**
 * A product page's product has loaded; its parts redraw from the product carried here.
 */
public class ProductLoadEvent extends Event {

    private final ProductVOTransform response;

    public ProductLoadEvent(String type, ProductVOTransform response) {
        super(type);
        this.response = response;
    }

    public ProductVOTransform getResponse() {
        return response;
    }
}
