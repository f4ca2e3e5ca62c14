package com.zenroro.basetemplate.mastertemplate.productcarousel;

import java.util.ArrayList;

/**
 * Asks for the styles of a product carousel: its kind ("collection", "onSale" or "newArrivals"),
 * the page it sits on, how many styles, the collection and the legal brand names it is limited to.
 */
public class ProductCarouselComponentRequest {

    private final String type;
    private final String pageType;
    private final String size;
    private final String collectionId;
    private final ArrayList<String> legalBrandNames;

    public ProductCarouselComponentRequest(String type, String pageType, String size, String collectionId,
                                           ArrayList<String> legalBrandNames) {
        this.type = type;
        this.pageType = pageType;
        this.size = size;
        this.collectionId = collectionId;
        this.legalBrandNames = legalBrandNames;
    }
}
