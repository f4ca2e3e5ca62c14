package com.zenroro.b2b.model.request;

/**
 * One product to add to the account's favourites.
 */
public class AddToWishlistRequest {

    private String styleId;

    public AddToWishlistRequest(String styleId) {
        this.styleId = styleId;
    }
}
