package com.zenroro.b2b.favorites.sync;

/**
 * What a sent favourite change left: the element's id and, after an add, the favourite the server
 * made; null after a remove.
 */
public class FavouritesResult {

    private final String id;
    private final FavouritesItem favouritesItem;

    public FavouritesResult(String id, FavouritesItem favouritesItem) {
        this.id = id;
        this.favouritesItem = favouritesItem;
    }

    public String getId() {
        return id;
    }

    public FavouritesItem getFavouritesItem() {
        return favouritesItem;
    }
}
