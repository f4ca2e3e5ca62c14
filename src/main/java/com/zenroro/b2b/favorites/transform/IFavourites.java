package com.zenroro.b2b.favorites.transform;

/**
 * An item of the favourites lists: its id (the one FavouritesRepo keys it by), its favourite type
 * (PRODUCT, BRAND or STORIES) and its view type (0 product, 1 brand, 2 story).
 */
public interface IFavourites {

    String getID();

    void setId(String id);

    String getFavouriteType();

    int getViewType();
}
