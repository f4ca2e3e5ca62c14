package com.zenroro.b2b.offers;

import java.util.List;

/**
 * Asks for the terms and conditions of the named promotions.
 */
public class TnCRequestBody {

    private List<String> promotionNames;

    public TnCRequestBody(List<String> promotionNames) {
        this.promotionNames = promotionNames;
    }
}
