/*
 * Declares, as a Retrofit interface, every call the app makes to its UI backend. Retrofit
 * generates the implementation, and each method only returns a Call: nothing is sent until execute
 * or enqueue runs it, and a Call runs once, so clone it to retry. Arguments bind by annotation,
 * not by position. @Path fills a placeholder, @Query appends a parameter, @Header sets a header
 * and @Body is serialized by the connector's converter. The calls fall into catalogue, bag,
 * checkout, payment, order, return, account, loyalty and content groups, and most account, bag and
 * order calls take the bearer token as an argument.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.allbrands.BrandList;
import com.zenroro.b2b.allbrands.BrandSearchResponse;
import com.zenroro.b2b.checkout.otp.business.GenerateOtpLoyaltyResponse;
import com.zenroro.b2b.checkout.otp.business.OtpGenerateRequest;
import com.zenroro.b2b.checkout.otp.business.ValidateLoyaltyOtpRequest;
import com.zenroro.b2b.checkout.otp.business.ValidateLoyaltyResponse;
import com.zenroro.b2b.checkout.otp.business.modal.GenarateOtpResponse;
import com.zenroro.b2b.checkout.otp.business.modal.OtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpResponse;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResponse;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderParam;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.delightmenu.NavTreeResponse;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesResponse;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.mastertemplate.BrandMasterRequest;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.model.GetTypeResponse;
import com.zenroro.b2b.model.RegisterResponse;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.model.fitguide.FitGuideResponse;
import com.zenroro.b2b.model.listing.styles.GlobalSearchFilterResponse;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.model.myaccount.CommonAddressFields;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.model.mybag.MyBagResponse;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.orderconfirm.OrderConfirmation;
import com.zenroro.b2b.model.orders.OrderListResponse;
import com.zenroro.b2b.model.orders.newdetails.OrderDetails;
import com.zenroro.b2b.model.orders.returns.CancelInitiateRequest;
import com.zenroro.b2b.model.orders.returns.CancelIntiateResponse;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.orders.returns.ReturnResponse;
import com.zenroro.b2b.model.orders.returns.pincode.Pincodeeligibility.PincodeEligibility;
import com.zenroro.b2b.model.pincode.PincodeDetails;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.CancelRequest;
import com.zenroro.b2b.model.request.ContactUsRequest;
import com.zenroro.b2b.model.request.DeleteSavedCardRequest;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.GetTypeRequest;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.ReturnDetails;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.model.ReturnDetail;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.model.request.StyleDetailsRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.model.savedcard.SavedCardDeleteResponse;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.model.storelocator.FulfillmentCenters;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsResponse;
import com.zenroro.b2b.myloyalty.business.LoyaltyAllBrandsResponse;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionParams;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.myloyalty.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.offers.TnCRequestBody;
import com.zenroro.b2b.offers.TnCResponse;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedBody;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalResponse;
import com.zenroro.b2b.sacnandshop.productloader.lite.ProductLiteResponse;
import com.zenroro.b2b.shopastore.StorePickupResponse;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The UI API, relative to UIRetrofitConnector's base URL. One scheme throughout:
 * <ul>
 * <li>paths are lower-case nouns ("brands", "account/addresses/{addressId}"); an id in the path
 * names one item;</li>
 * <li>GET reads, POST creates or runs a query that needs a JSON body, PUT changes, DELETE removes
 * (with a body where the call names several items);</li>
 * <li>"Authorization" carries "Bearer token" where the connector passes one; option flags and
 * small values travel as query parameters, named after what the callers put in them (the bag
 * and shipping calls pass the coupon code, the pincode and the applicable-promotions flag in
 * connector parameters named otherwise); the bag calls always send detailed=true.</li>
 * </ul>
 */
public interface UIAPIService {

    /**
     * The model type is written in full because the retrofit2.http.Header annotation is imported
     * under the same simple name; this call sends no token.
     */
    @GET("header")
    Call<com.zenroro.b2b.model.header.Header> headerDetails();

    @POST("page-type")
    Call<GetTypeResponse> getType(@Body GetTypeRequest getTypeRequest);

    // Brands and stores

    @GET("brands")
    Call<BrandList> getAllBrands();

    /**
     * Kept apart from getAllBrands: this list serves the store locator and comes back as a
     * BrandSearchResponse, not a BrandList.
     */
    @GET("stores/brands")
    Call<BrandSearchResponse> getBrandsForStoreLocator();

    /**
     * Sends no Authorization header, so everything the backend receives is in the body.
     */
    @POST("fulfillment-centers")
    Call<FulfillmentCenters> getFulfillmentCenters(@Body FulfillmentCentersRequest request);

    // Styles

    /**
     * url is the listing page's url, which the caller has already URL-encoded; null leaves it out.
     */
    @POST("styles")
    Call<StylesListResponse> stylesAndFilters(@Body StylesListRequest request,
                                              @Query(value = "url", encoded = true) String url);

    /**
     * Uses its own request type and answers with NewArrivalResponse rather than
     * StylesListResponse.
     */
    @POST("styles/new-arrivals")
    Call<NewArrivalResponse> getNewArrivals(@Body NewArrivalRequest request);

    /**
     * Takes the same StylesListRequest as stylesAndFilters and deliveryOptions, so one listing
     * request can feed all three; only the path and reply type differ from stylesAndFilters.
     */
    @POST("styles/nearby-stores")
    Call<OmniFilterResponse> nearbyStores(@Body StylesListRequest request);

    /**
     * Same body and reply type as nearbyStores; the two differ only in path.
     */
    @POST("styles/delivery-options")
    Call<OmniFilterResponse> deliveryOptions(@Body StylesListRequest request);

    /**
     * First of three styleDetails overloads; Java picks one at compile time from the argument
     * types, so a StyleDetailsRequest posts to styles/details.
     */
    @POST("styles/details")
    Call<StyleResponse> styleDetails(@Body StyleDetailsRequest request);

    /**
     * A SkuDetailsRequest alone selects this overload; adding a featuredImage string switches to
     * the lite call below, which has a different reply type.
     */
    @POST("styles/details/by-sku")
    Call<StyleResponse> styleDetails(@Body SkuDetailsRequest request);

    /**
     * featuredImage is a query parameter and is left out of the URL when null; the reply is the
     * smaller ProductLiteResponse.
     */
    @POST("styles/lite")
    Call<ProductLiteResponse> styleDetails(@Body SkuDetailsRequest request,
                                           @Query("featuredImage") String featuredImage);

    /**
     * Overloaded like styleDetails: the nested request type passed, SKURequest or StyleRequest,
     * decides which path is posted to, and both answer with RecentlyViewedResponse.
     */
    @POST("styles/similar/by-sku")
    Call<RecentlyViewedResponse> getSimilarProducts(@Body HorizontalListComponentRequest.SKURequest request);

    /**
     * Chosen when the argument is a StyleRequest.
     */
    @POST("styles/similar")
    Call<RecentlyViewedResponse> getSimilarProducts(@Body HorizontalListComponentRequest.StyleRequest request);

    /**
     * Carousels share the recently-viewed reply type, so one response model serves carousels,
     * similar products and recently viewed lists.
     */
    @POST("styles/carousel")
    Call<RecentlyViewedResponse> getProductCarousel(@Body ProductCarouselComponentRequest request);

    /**
     * Needs no arguments or token.
     */
    @GET("search/filters")
    Call<GlobalSearchFilterResponse> getGlobalSearchFilters();

    @GET("size-charts/{chartId}")
    Call<FitGuideResponse> getSizeChart(@Path("chartId") String chartId);

    // Recently viewed

    @POST("recently-viewed/guest")
    Call<RecentlyViewedResponse> guestRecentlyViewed(@Body GuestRecentlyViewedList request);

    /**
     * The signed-in counterpart of guestRecentlyViewed above, whose body carries the guest's own
     * list instead of a token.
     */
    @POST("recently-viewed/list")
    Call<RecentlyViewedResponse> recentlyViewed(@Header("Authorization") String authorization,
                                                @Body RecentlyViewedBody body);

    /**
     * The reply is typed only as Object, so callers can't read fields from it without casting.
     */
    @POST("recently-viewed")
    Call<Object> addProductToRecent(@Header("Authorization") String authorization,
                                    @Body AddStyleToRecentRequest request);

    // Bag

    /**
     * Adds the listed quantities to the user's bag (the guest bag merged on login).
     */
    @POST("bag/merge")
    Call<MyBagResponse> updateMybag(@Header("Authorization") String authorization,
                                    @Query("removeExtras") boolean removeExtras,
                                    @Body MyBagUpdateRequest request,
                                    @Query("detailed") boolean detailed);

    /**
     * Sets the quantity of each listed SKU in the user's bag, adding it when new.
     */
    @PUT("bag/items")
    Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> updateUserbag(
            @Query("couponCode") String couponCode,
            @Header("Authorization") String authorization,
            @Query("removeExtras") boolean removeExtras,
            @Body MyBagUpdateRequest request,
            @Query("fetchLatestData") boolean fetchLatestData,
            @Query("removeExtra") boolean removeExtra,
            @Query("applicablePromotions") boolean applicablePromotions,
            @Query("detailed") boolean detailed);

    /**
     * A GET, so every flag goes in the query in parameter order. Primitive booleans are always
     * sent and a null couponCode is omitted. With couponCode null, detailed true and the rest
     * false, the query is
     * fetchLatestData=false&removeExtras=false&removeBogoItem=false&applicablePromotions=false&detailed=true.
     */
    @GET("bag")
    Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getUserBag(
            @Header("Authorization") String authorization,
            @Query("fetchLatestData") boolean fetchLatestData,
            @Query("removeExtras") boolean removeExtras,
            @Query("removeBogoItem") boolean removeBogoItem,
            @Query("couponCode") String couponCode,
            @Query("applicablePromotions") boolean applicablePromotions,
            @Query("detailed") boolean detailed);

    /**
     * Prices a guest bag: the body carries every item the guest holds on the device.
     */
    @POST("bag/guest")
    Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getGuestBag(
            @Query("couponCode") String couponCode,
            @Query("fetchLatestData") boolean fetchLatestData,
            @Body MyBagUpdateRequest request,
            @Query("applicablePromotions") boolean applicablePromotions,
            @Query("detailed") boolean detailed);

    @HTTP(method = "DELETE", path = "bag/items", hasBody = true)
    Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> removeFromUserBag(
            @Header("Authorization") String authorization,
            @Query("removeExtras") boolean removeExtras,
            @Body RemoveFromBagRequest request,
            @Query("couponCode") String couponCode,
            @Query("applicablePromotions") boolean applicablePromotions,
            @Query("detailed") boolean detailed);

    // Checkout

    @GET("checkout/shipping")
    Call<ShippingResponse> getShippingDetails(@Query("pincode") String pincode,
                                              @Header("Authorization") String authorization,
                                              @Query("isStoreLocator") boolean isStoreLocator,
                                              @Query("cancelShopForMe") boolean cancelShopForMe,
                                              @Query("applicablePromotions") boolean applicablePromotions,
                                              @Query("removeShipment") boolean removeShipment);

    /**
     * Takes the same pincode and flags as getShippingDetails plus a body of items to change, and
     * reads back a whole ShippingResponse.
     */
    @PUT("checkout/shipping/items")
    Call<ShippingResponse> updateCheckoutItem(@Query("pincode") String pincode,
                                              @Body ShippingRequestBody body,
                                              @Header("Authorization") String authorization,
                                              @Query("isStoreLocator") boolean isStoreLocator,
                                              @Query("cancelShopForMe") boolean cancelShopForMe,
                                              @Query("applicablePromotions") boolean applicablePromotions,
                                              @Query("removeShipment") boolean removeShipment);

    @HTTP(method = "DELETE", path = "checkout/shipping/items", hasBody = true)
    Call<ShippingResponse> removeCheckoutItem(@Query("pincode") String pincode,
                                              @Body ShippingRequestBody body,
                                              @Header("Authorization") String authorization,
                                              @Query("isStoreLocator") boolean isStoreLocator,
                                              @Query("cancelShopForMe") boolean cancelShopForMe,
                                              @Query("applicablePromotions") boolean applicablePromotions,
                                              @Query("removeShipment") boolean removeShipment);

    /**
     * The body carries the checkout parameters and the reply lists the payment options for them.
     */
    @POST("checkout/payment-options")
    Call<PaymentOptionResponse> getPaymentOptions(@Header("Authorization") String authorization,
                                                  @Body PaymentMethodParams request);

    /**
     * Posts the payment-overview parameters and reads back a FinalOverview, the bag overview
     * model.
     */
    @POST("checkout/overview")
    Call<FinalOverview> getUpdatedOverview(@Header("Authorization") String authorization,
                                           @Body PaymentOverviewParams request);

    /**
     * Independent of user and bag: it sends no token, body or query.
     */
    @GET("delivery-charges")
    Call<DeliveryChargesResponse> getDeliveryCharges();

    // Shipping estimates and pincodes

    @POST("shipping/details")
    Call<ShippingAndStoreDetails> getShippingAndStoreDetails(@Body ShippingAndStoreDetailsRequest request);

    /**
     * Takes the same request type as getShippingAndStoreDetails, but the reply is a
     * StorePickupResponse.
     */
    @POST("shipping/stores")
    Call<StorePickupResponse> getStoreListShipping(@Body ShippingAndStoreDetailsRequest request);

    /**
     * The pincode goes in the path, so a null pincode throws while the request is built. In the
     * checkout calls, by contrast, a null pincode query is simply dropped.
     */
    @GET("pincodes/{pincode}")
    Call<PincodeDetails> getPincodeDetails(@Header("Authorization") String authorization,
                                           @Path("pincode") String pincode);

    /**
     * Same path rules as getPincodeDetails, with /eligibility appended.
     */
    @GET("pincodes/{pincode}/eligibility")
    Call<PincodeEligibility> pincodeEligibility(@Header("Authorization") String authorization,
                                                @Path("pincode") String pincode);

    // Payments

    @POST("payments/validate")
    Call<Object> paymentValidator(@Header("Authorization") String authorization,
                                  @Body PaymentValidation paymentValidation);

    /**
     * The card number travels as the cardNumber query parameter, which Retrofit percent-encodes; a
     * null number leaves the parameter out.
     */
    @GET("payments/card-type")
    Call<CardTypeResponse> getCardType(@Header("Authorization") String authorization,
                                       @Query("cardNumber") String cardNumber);

    /**
     * The wallet OTP flow takes two calls: this one asks for a code, and verifyOtp below submits
     * it.
     */
    @POST("payments/wallet/otp")
    Call<GenarateOtpResponse> generateOtp(@Header("Authorization") String authorization,
                                          @Body OtpRequestBody body);

    /**
     * Second step of the wallet OTP flow started by generateOtp.
     */
    @POST("payments/wallet/otp/verify")
    Call<ValidateOtpResponse> verifyOtp(@Header("Authorization") String authorization,
                                        @Body ValidateOtpRequestBody body);

    // Orders

    @POST("orders")
    Call<OrderResponse> placeOrder(@Header("Authorization") String authorization,
                                   @Body PlaceOrderParam request);

    /**
     * pageSize and pageNumber are ints and always sent; pageSize 10 with pageNumber 2 gives
     * orders?pageSize=10&pageNumber=2.
     */
    @GET("orders")
    Call<OrderListResponse> getMyOrders(@Header("Authorization") String authorization,
                                @Query("pageSize") int pageSize,
                                @Query("pageNumber") int pageNumber);

    /**
     * Both arguments are Strings, so passing them in the wrong order still compiles and puts the
     * token in the path; the next call takes them the other way round.
     */
    @GET("orders/{orderNumber}")
    Call<OrderDetails> getOrderDetails(@Path("orderNumber") String orderNumber,
                                       @Header("Authorization") String authorization);

    /**
     * Token first, order number second: the reverse of getOrderDetails.
     */
    @GET("orders/{orderNumber}/confirmation")
    Call<OrderConfirmation> orderConfirmationDetails(@Header("Authorization") String authorization,
                                                     @Path("orderNumber") String orderNumber);

    /**
     * Same path shape as the confirmation call, with the id named orderId.
     */
    @GET("orders/{orderId}/loyalty")
    Call<LoyaltyOnConfirmResponse> getLoyaltyDetailsOnOrderConfirm(@Header("Authorization") String authorization,
                                                                   @Path("orderId") String orderId);

    // Cancellations and returns

    @POST("cancellations/details")
    Call<CancelResponse> getOrderCancelDetails(@Query("fetchCancelOptions") boolean fetchCancelOptions,
                                               @Body CancelRequest request,
                                               @Header("Authorization") String authorization);

    /**
     * Body plus token only; there is no query flag, unlike getOrderCancelDetails.
     */
    @POST("cancellations")
    Call<CancelIntiateResponse> initiateCancel(@Body CancelInitiateRequest request,
                                               @Header("Authorization") String authorization);

    /**
     * fetchReturnOptions is a primitive and is always sent, as true or false.
     */
    @POST("returns/details")
    Call<OrderReturns> getOrderReturnDetails(@Body ReturnDetails details,
                                             @Query("fetchReturnOptions") boolean fetchReturnOptions,
                                             @Header("Authorization") String authorization);

    /**
     * Body and reply are both JSON arrays: one ReturnDetail per item in the request, read back as
     * a list of ReturnResponse.
     */
    @POST("returns")
    Call<List<ReturnResponse>> returnProduct(@Header("Authorization") String authorization,
                                             @Body List<ReturnDetail> request);

    /**
     * Posts the NEFT request for a return; removeNeft below removes it by order id.
     */
    @POST("returns/neft")
    Call<ReturnNeftResponse> returnNeft(@Header("Authorization") String authorization,
                                        @Body ReturnNeftRequest request);

    @DELETE("returns/neft/{orderId}")
    Call<ReturnNeftRequest> removeNeft(@Header("Authorization") String authorization,
                                       @Path("orderId") String orderId);

    // Account

    /**
     * requester and channel go as the X-Requester and X-Channel headers.
     */
    @POST("account")
    Call<RegisterResponse> createAccount(@Header("X-Requester") String requester,
                                         @Header("X-Channel") String channel,
                                         @Body RegisterRequest registerRequest);

    /**
     * Sends no token, so it can run before sign-in.
     */
    @POST("account/exists")
    Call<UserExistsResponse> getUserExistsResponse(@Body UserExistsRequest request);

    /**
     * Both flags are always sent; with both false the query is
     * fetchUserInfo=false&fetchUserId=false.
     */
    @GET("account")
    Call<MyAccountResponse> getNewAccountDetails(@Header("Authorization") String authorization,
                                                 @Query("fetchUserInfo") boolean fetchUserInfo,
                                                 @Query("fetchUserId") boolean fetchUserId);

    /**
     * The reply has the same UserInfo type as the body sent.
     */
    @PUT("account/user-info")
    Call<UserInfo> updateUserInfo(@Header("Authorization") String authorization,
                                  @Body UserInfo userInfo);

    /**
     * Answers with the generic CommonResponse rather than account data.
     */
    @PUT("account/password")
    Call<CommonResponse> changePassword(@Header("Authorization") String authorization,
                                        @Body PasswordReset passwordReset);

    /**
     * The reply is a JSON object read as a map from string keys to addresses, not a single
     * address.
     */
    @POST("account/addresses")
    Call<HashMap<String, AccShippingAddress>> addAddress(@Header("Authorization") String authorization,
                                                         @Body AddAddress addAddress);

    /**
     * addressId names the address in the path while the body holds its fields; the reply has the
     * same map shape as addAddress.
     */
    @PUT("account/addresses/{addressId}")
    Call<HashMap<String, AccShippingAddress>> updateAddress(@Header("Authorization") String authorization,
                                                            @Path("addressId") String addressId,
                                                            @Body AccShippingAddress address);

    /**
     * isDefault is a primitive and is always sent, true or false.
     */
    @PUT("account/addresses/{addressId}/default")
    Call<AccShippingAddress> updateDefaultAddress(@Header("Authorization") String authorization,
                                                  @Path("addressId") String addressId,
                                                  @Query("isDefault") boolean isDefault);

    /**
     * No body; the id in the path names the address.
     */
    @DELETE("account/addresses/{addressId}")
    Call<CommonAddressFields> deleteAddress(@Header("Authorization") String authorization,
                                            @Path("addressId") String addressId);

    @HTTP(method = "DELETE", path = "account/saved-cards", hasBody = true)
    Call<SavedCardDeleteResponse> deleteSavedCard(@Header("Authorization") String authorization,
                                                  @Body DeleteSavedCardRequest request);

    /**
     * Only the token is sent.
     */
    @GET("favourites")
    Call<AccFavourites> getNewFavourites(@Header("Authorization") String authorization);

    // Loyalty

    @POST("loyalty/otp")
    Call<GenerateOtpLoyaltyResponse> generateLoyaltyOtp(@Body OtpGenerateRequest request);

    /**
     * Takes the same request type as validateLoyaltyOtp, not the OtpGenerateRequest used to start
     * the OTP.
     */
    @POST("loyalty/otp/resend")
    Call<GenerateOtpLoyaltyResponse> resendLoyaltyOtp(@Body ValidateLoyaltyOtpRequest request);

    /**
     * Completes the loyalty OTP flow started by generateLoyaltyOtp; like the other loyalty calls,
     * it sends no Authorization header.
     */
    @POST("loyalty/otp/verify")
    Call<ValidateLoyaltyResponse> validateLoyaltyOtp(@Body ValidateLoyaltyOtpRequest request);

    /**
     * The user id goes in the path in place of a token.
     */
    @GET("loyalty/users/{userId}/brands")
    Call<LoyaltyAllBrandsResponse> getAllBrandsLoyalty(@Path("userId") String userId);

    /**
     * brandId is listed first, yet userId fills the first path segment: Retrofit binds by name, so
     * getBrandLoyaltyInfo("b1", "u1") requests loyalty/users/u1/brands/b1.
     */
    @GET("loyalty/users/{userId}/brands/{brandId}")
    Call<MoreInfoLoyaltyResponse> getBrandLoyaltyInfo(@Path("brandId") String brandId,
                                                      @Path("userId") String userId);

    /**
     * A POST, so the transaction parameters ride in the body, with the brand in the path.
     */
    @POST("loyalty/brands/{brandId}/transactions")
    Call<LoyaltyTransactionResponse> getBrandLoyaltyTransaction(@Path("brandId") String brandId,
                                                                @Body LoyaltyTransactionParams params);

    // CMS pages and content

    @GET("pages/home")
    Call<MasterResponse> getHome(@Header("Authorization") String authorization);

    /**
     * Same reply type as getHome; only the path differs.
     */
    @GET("pages/home/master")
    Call<MasterResponse> getHomeMaster(@Header("Authorization") String authorization);

    /**
     * Every pages call returns MasterResponse and takes the token as a header, which Retrofit
     * leaves out when it is null.
     */
    @GET("pages/categories/{categoryId}")
    Call<MasterResponse> getCategoryMaster(@Path("categoryId") String categoryId,
                                           @Header("Authorization") String authorization);

    /**
     * The GET form of the brand page: it has no category or body, unlike getBrandMaster.
     */
    @GET("pages/brands/{brandId}")
    Call<MasterResponse> getBaseBrandMaster(@Path("brandId") String brandId,
                                            @Header("Authorization") String authorization);

    /**
     * Same path as getBaseBrandMaster but a POST, adding a body and a category query that is left
     * out when null.
     */
    @POST("pages/brands/{brandId}")
    Call<MasterResponse> getBrandMaster(@Path("brandId") String brandId,
                                        @Query("category") String category,
                                        @Body BrandMasterRequest body,
                                        @Header("Authorization") String authorization);

    /**
     * No arguments or token.
     */
    @GET("navigation/delight-menu")
    Call<NavTreeResponse> getDelightMenu();

    /**
     * No arguments or token.
     */
    @GET("faq")
    Call<FaqResponse> getFaqDetails();

    /**
     * The offer is identified in the body, not the path.
     */
    @POST("offers/terms")
    Call<TnCResponse> getTnCForOffers(@Body TnCRequestBody tnCRequestBody);

    /**
     * Needs no token; the reply is the generic CommonResponse.
     */
    @POST("contact-us")
    Call<CommonResponse> sendMessageToNNNOW(@Body ContactUsRequest contactUsRequest);
}
