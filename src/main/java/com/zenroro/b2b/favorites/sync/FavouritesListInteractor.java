/*
 * Reads the account's favourites on the background client: process runs getNewFavourites through
 * execute and hands the body to parseResponse. parseResponse flattens the products, brands and
 * blogs, in that order, into one list of id and favourite id pairs. Because it is public and
 * static, an answer fetched elsewhere can be turned into the same entries.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.favourites.newfavourites.Blog;
import com.zenroro.b2b.model.favourites.newfavourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.MobFavourites;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads the account's favourites from the server as cache entries: products by style id, brands
 * by brand id, stories by blog id, each with its favourite id.
 */
public class FavouritesListInteractor extends AbstractProcessor<List<FavouritesItem>, Object> {

    public FavouritesListInteractor(Object param, Scheduler scheduler, Subscriber<List<FavouritesItem>> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected List<FavouritesItem> process(Object param) throws InteractionException {
        return parseResponse((AccFavourites) execute(APPNucleus.getBackgroundAPIClient().getNewFavourites()).body());
    }

    public static List<FavouritesItem> parseResponse(AccFavourites response) {
        List<FavouritesItem> items = new ArrayList<>();
        // A null answer, or one without data, gives an empty list, never null.
        MobFavourites favourites = response != null ? response.getData() : null;
        if (favourites != null) {
            // When data is present its three lists are read without null checks, so each must be
            // set, even if empty.
            for (MobFavourites.ProductFavourite product : favourites.products) {
                items.add(new FavouritesItem(product.getId(), product.getFavouriteId()));
            }
            for (Brand brand : favourites.brands) {
                items.add(new FavouritesItem(brand.getBrandId(), brand.getFavouriteId()));
            }
            for (Blog blog : favourites.blogs) {
                items.add(new FavouritesItem(blog.getBlogId(), blog.getFavouriteId()));
            }
        }
        return items;
    }
}
