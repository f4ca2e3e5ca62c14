/*
 * Id of a favourite brand, beside what FavouriteAbstract holds.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

/**
 * A favourite brand.
 */
public class Brand extends MobFavourites.FavouriteAbstract {

    private String brandId;

    public String getBrandId() {
        return brandId;
    }
}
