/*
 * Retrofit endpoint declarations for background account work: adding products, brands and blogs to
 * favourites, removing or listing favourites, fetching account details, publishing a listing event
 * and registering for notifications. Every path is an absolute URL, so the connector's base URL
 * does not shape these addresses, and all but the publish call take an Authorization header the
 * caller builds.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BackgroundAPIService {

    /**
     * The body is sent as a JSON array with one element per product.
     */
    @POST("https://api.store.example/m/mobapi/favourite/products")
    Call<FavouritesResponse> addProductToFavourites(@Header("Authorization") String authorization,
                                                    @Body List<AddToWishlistRequest> addToWishlistRequest);

    @POST("https://api.store.example/m/mobapi/favourite/brands")
    Call<FavouritesResponse> addBrandToFavourites(@Header("Authorization") String authorization,
                                                  @Body List<Brand> brandsToFavouriteList);

    @POST("https://api.store.example/m/mobapi/favourite/blogs")
    Call<FavouritesResponse> addBlogToFavourites(@Header("Authorization") String authorization,
                                                 @Body List<Blog> blogsToFavouriteList);

    /**
     * type and favId are URL-encoded into the path, so type brands and favId 42 give
     * .../favourite/brands/42.
     */
    @DELETE("https://api.store.example/m/mobapi/favourite/{type}/{favId}")
    Call<Object> removeFavourites(@Header("Authorization") String authorization,
                                  @Path("type") String type,
                                  @Path("favId") String favId);

    @GET("https://api.store.example/m/mobapi/favourite")
    Call<AccFavourites> getNewFavourites(@Header("Authorization") String authorization);

    /**
     * The two booleans are sent as the header values true or false.
     */
    @GET("https://api.store.example/m/mobapi/account/v2")
    Call<MyAccountResponse> getNewAccountDetails(@Header("Authorization") String authorization,
                                                 @Header("isRetAddrChk") boolean isRetAddresschk,
                                                 @Header("isCartQty") boolean isCartQty);

    /**
     * Takes no Authorization and identifies the caller only through the X-Domain and X-Channel
     * headers.
     */
    @POST("https://api.store.example/jr/event/publish")
    Call<String> publishListingEvent(@Header("X-Domain") String xDomain,
                                     @Header("X-Channel") String xChannel,
                                     @Body PublishListingRequest request);

    /**
     * Retrofit leaves out a header whose value is null, so this call also works without a
     * signed-in user.
     */
    @POST("https://api.store.example/m/mobapi/notification/addRecords")
    Call<RegisterUserResponse> registerForNotification(@Header("Authorization") String authorization,
                                                       @Body RegisterUserRequest registerUserRequest);
}
