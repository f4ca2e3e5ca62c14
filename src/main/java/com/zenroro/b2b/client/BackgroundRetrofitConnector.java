/*
 * Lazily created shared client for the background endpoints. Each method wraps one service call,
 * adds the Bearer prefix and returns an unexecuted Call that the caller must enqueue or execute.
 * Some methods take the access token as an argument, while others read it from
 * AuthenticationManager when called and so depend on that manager's current login state.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.favorites.sync.FavouritesResponse;
import com.zenroro.b2b.model.favourites.Blog;
import com.zenroro.b2b.model.favourites.Brand;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.notification.RegisterUserRequest;
import com.zenroro.b2b.model.notification.RegisterUserResponse;
import com.zenroro.b2b.model.request.AddToWishlistRequest;
import com.zenroro.b2b.pdp.PublishListingRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.List;

import retrofit2.Call;

public class BackgroundRetrofitConnector extends AbstractRetrofitClient<BackgroundAPIService> {

    private static BackgroundRetrofitConnector instance;

    /**
     * Synchronized so concurrent first calls build only one instance; every later call returns the
     * cached one.
     */
    public static synchronized BackgroundRetrofitConnector getInstance() {
        if (instance == null) {
            instance = new BackgroundRetrofitConnector();
        }
        return instance;
    }

    @Override
    protected Class<BackgroundAPIService> getAPIServiceClass() {
        return BackgroundAPIService.class;
    }

    /**
     * Sends Bearer plus the access token only when logged in; otherwise authorization stays null
     * and the header is omitted.
     */
    public Call<RegisterUserResponse> registerUserForNotification(RegisterUserRequest registerUserRequest) {
        String authorization = null;
        if (AuthenticationManager.getInstance().isLoggedin()) {
            authorization = "Bearer " + AuthenticationManager.getInstance().getAccessToken();
        }
        return service.registerForNotification(authorization, registerUserRequest);
    }

    /**
     * The caller's token is prefixed with Bearer, so a null token is sent as the text Bearer null.
     */
    public Call<FavouritesResponse> addProductToFavourites(String accessToken, List<AddToWishlistRequest> productsToFavouriteList) {
        return service.addProductToFavourites("Bearer " + accessToken, productsToFavouriteList);
    }

    public Call<FavouritesResponse> addBrandToFavourites(String accessToken, List<Brand> brandsToFavouriteList) {
        return service.addBrandToFavourites("Bearer " + accessToken, brandsToFavouriteList);
    }

    public Call<FavouritesResponse> addBlogToFavourites(String accessToken, List<Blog> blogsToFavouriteList) {
        return service.addBlogToFavourites("Bearer " + accessToken, blogsToFavouriteList);
    }

    /**
     * Reads the current token from AuthenticationManager without checking login state first.
     */
    public Call<Object> removeFavourites(String type, String favId) {
        return service.removeFavourites("Bearer " + AuthenticationManager.getInstance().getAccessToken(), type, favId);
    }

    public Call<AccFavourites> getNewFavourites() {
        return service.getNewFavourites("Bearer " + AuthenticationManager.getInstance().getAccessToken());
    }


    public Call<MyAccountResponse> getNewAccountDetails(String accessToken, boolean isRetAddresschk, boolean isCartQty) {
        return service.getNewAccountDetails("Bearer " + accessToken, isRetAddresschk, isCartQty);
    }

    /**
     * Fixed domain and channel headers are sent and no user token is involved.
     */
    public Call<String> publishListingEvent(PublishListingRequest request) {
        return service.publishListingEvent("https://www.domain.example", "ANDROID", request);
    }

    /**
     * Every endpoint in BackgroundAPIService carries an absolute URL, so this base URL does not
     * change where those calls go.
     */
    @Override
    protected String getAPIBaseURL() {
        return "https://api.store.example/m/api/";
    }
}
