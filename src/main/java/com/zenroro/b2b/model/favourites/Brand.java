package com.zenroro.b2b.model.favourites;

/**
 * A brand to add to the account's favourites.
 */
public class Brand {

    private String brandId;

    public Brand(String brandId) {
        this.brandId = brandId;
    }
}
