package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.client.BackgroundRetrofitConnector;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.Blog;
import com.zenroro.b2b.model.favourites.Brand;
import com.zenroro.b2b.model.request.AddToWishlistRequest;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Sends one favourite change: an add goes to the path of its type (PRODUCT, BRAND, STORIES to
 * products, brands, blogs), a remove deletes the favourite id there. A failure carries the
 * element's id as its message; type 2 means the server refused the id, so it is not sent again.
 */
public class FavouritesInteractor extends AbstractProcessor<FavouritesResult, FavouritesParam> {

    public FavouritesInteractor(FavouritesParam param, Scheduler scheduler, Subscriber<FavouritesResult> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected FavouritesResult process(FavouritesParam param) throws InteractionException {
        try {
            if (!param.isStatus()) {
                execute(APPNucleus.getBackgroundAPIClient().removeFavourites(getPath(param.getType()), param.getFavouritesId()));
                return new FavouritesResult(param.getId(), null);
            }
            Response<FavouritesResponse> response = execute(add(param));
            for (FavouritesItem favourite : response.body().getData()) {
                if (param.getId().equals(favourite.getId())) {
                    return new FavouritesResult(param.getId(), favourite);
                }
            }
            // The server leaves an id it refuses out of its answer.
            throw new InteractionException(param.getId(), 2);
        } catch (InteractionException e) {
            throw new InteractionException(param.getId(), e.getType());
        } catch (RuntimeException e) {
            throw new InteractionException(param.getId(), 1);
        }
    }

    private Call<FavouritesResponse> add(FavouritesParam param) {
        BackgroundRetrofitConnector client = APPNucleus.getBackgroundAPIClient();
        switch (getPath(param.getType())) {
            case "brands":
                return client.addBrandToFavourites(param.getAccessToken(), Collections.singletonList(new Brand(param.getId())));
            case "blogs":
                return client.addBlogToFavourites(param.getAccessToken(), Collections.singletonList(new Blog(param.getId())));
            default:
                return client.addProductToFavourites(param.getAccessToken(), Collections.singletonList(new AddToWishlistRequest(param.getId())));
        }
    }

    private static String getPath(String type) {
        if ("BRAND".equals(type)) {
            return "brands";
        }
        return "STORIES".equals(type) ? "blogs" : "products";
    }

    /**
     * A refused id (400 or 404) fails as type 2.
     */
    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.code() == 400 || response.code() == 404) {
            throw new InteractionException(param.getId(), 2);
        }
        return super.checkSuccess(response);
    }
}
