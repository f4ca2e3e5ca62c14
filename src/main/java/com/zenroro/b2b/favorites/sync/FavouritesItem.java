package com.zenroro.b2b.favorites.sync;

/**
 * A favourite the server holds: the element's id (style, brand or blog id) and the favourite id
 * it is kept under, which a remove needs.
 */
public class FavouritesItem {

    private String id;
    private String favouriteId;

    public FavouritesItem(String id, String favouriteId) {
        this.id = id;
        this.favouriteId = favouriteId;
    }

    public String getId() {
        return id;
    }

    public String getFavouriteId() {
        return favouriteId;
    }
}
