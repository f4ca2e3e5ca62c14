/*
 * Wraps the remote shop API behind one shared connector whose methods each turn app-level
 * arguments into a single call on the service field and hand back the unsent Retrofit Call, so the
 * caller decides when to execute or enqueue it. The class itself supplies only the service
 * interface and the base address, through two overrides. Authenticated endpoints get a header
 * built by putting "Bearer " in front of a token. That token is read either from the
 * AuthenticationManager singleton at the moment the Call is built, or taken from the caller's own
 * argument. Several wrappers also fix flag values or paging numbers so that callers cannot vary
 * them.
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
import com.zenroro.b2b.model.header.Header;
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
import com.zenroro.b2b.offers.TnCRequestBody;
import com.zenroro.b2b.offers.TnCResponse;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedBody;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalResponse;
import com.zenroro.b2b.sacnandshop.productloader.lite.ProductLiteResponse;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.shopastore.StorePickupResponse;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.productcarousel.ProductCarouselComponentRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * No public method here performs network I/O itself, because a Retrofit Call sends nothing until
 * execute() or enqueue() is invoked on it.
 */
public class UIRetrofitConnector extends AbstractRetrofitClient<UIAPIService> {

    /**
     * Lazily created shared connector. It stays null until the first getInstance() call and is
     * never reset afterwards in this class.
     */
    private static UIRetrofitConnector instance;

    /**
     * Synchronized so that two threads racing on the first call cannot each build a connector;
     * every caller then receives the same object. The lock is taken on every call, even after the
     * instance exists.
     */
    public static synchronized UIRetrofitConnector getInstance() {
        if (instance == null) {
            instance = new UIRetrofitConnector();
        }
        return instance;
    }

    /**
     * Private, so getInstance() is the only way to obtain a connector.
     */
    private UIRetrofitConnector() {
        super();
    }

    /**
     * Names the interface whose methods every wrapper below calls on service.
     */
    @Override
    protected Class<UIAPIService> getAPIServiceClass() {
        return UIAPIService.class;
    }

    /**
     * Returns the same constant on every call. It ends in a slash, which Retrofit requires of any
     * base URL given to Retrofit.Builder.baseUrl().
     */
    @Override
    protected String getAPIBaseURL() {
        return "https://api.shop.example/m/api/";
    }

    /**
     * Still delegates normally; the annotation only raises a compile-time warning for callers.
     */
    @Deprecated
    public Call<Header> headerDetails() {
        return service.headerDetails();
    }

    /**
     * Forwards the request object unchanged and attaches no authorization header, as do the
     * catalogue lookups that follow.
     */
    public Call<GetTypeResponse> getType(GetTypeRequest getTypeRequest) {
        return service.getType(getTypeRequest);
    }

    public Call<BrandList> getAllBrands() {
        return service.getAllBrands();
    }

    public Call<BrandSearchResponse> getBrandsForStoreLocator() {
        return service.getBrandsForStoreLocator();
    }

    /**
     * Sends a StylesListRequest to the nearbyStores endpoint, so one request type serves both
     * listing and store lookups.
     */
    public Call<OmniFilterResponse> nearbyStoreDetails(StylesListRequest styleListRequest) {
        return service.nearbyStores(styleListRequest);
    }

    /**
     * The three stylesDetails overloads are chosen by argument types at compile time. A SKU
     * request or a style request each yields StyleResponse, while the two-argument form adds a
     * string and yields ProductLiteResponse.
     */
    public Call<StyleResponse> stylesDetails(SkuDetailsRequest skuDetailsRequest) {
        return service.styleDetails(skuDetailsRequest);
    }

    public Call<StyleResponse> stylesDetails(StyleDetailsRequest styleDetailsRequest) {
        return service.styleDetails(styleDetailsRequest);
    }

    public Call<ProductLiteResponse> stylesDetails(SkuDetailsRequest styleDetailsRequest, String  productFeaturedImageRequest) {
        return service.styleDetails(styleDetailsRequest,productFeaturedImageRequest);
    }
    public Call<GlobalSearchFilterResponse> getGlobalSearchFilters() {
        return service.getGlobalSearchFilters();
    }

    /**
     * The caller's class name goes straight to the getSizeChart service method, and the reply is
     * mapped to FitGuideResponse.
     */
    public Call<FitGuideResponse> getFitGuide(String className) {
        return service.getSizeChart(className);
    }

    /**
     * Takes no token, unlike getRecentlyViewed below, so nothing here depends on
     * AuthenticationManager.
     */
    public Call<RecentlyViewedResponse> getGuestRecentlyViewed(GuestRecentlyViewedList request) {
        return service.guestRecentlyViewed(request);
    }

    /**
     * The token is read when this Call is built, not when it runs, so a token refreshed in between
     * is not seen by this Call. A null token becomes the header text "Bearer null" through Java
     * string concatenation.
     */
    public Call<Object> addStyleToRecent(AddStyleToRecentRequest request) {
        return service.addProductToRecent("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                request);
    }

    /**
     * The body is always built from the constant arguments 1 and 30, so every caller sends the
     * same request shape. Changing them here changes it for all callers.
     */
    public Call<RecentlyViewedResponse> getRecentlyViewed() {
        return service.recentlyViewed("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                new RecentlyViewedBody(1,30));
    }

    /**
     * Here the caller supplies the token and this method adds only the prefix. Passing a value
     * that already starts with "Bearer " produces "Bearer Bearer …". The trailing true is fixed
     * for every call.
     */
    public Call<AccShippingAddress> updateDefaultAddress(String accessToken, String addressId) {
        return service.updateDefaultAddress("Bearer " + accessToken, addressId, true);
    }

    /**
     * The reply is a map keyed by string. The wrapper does no unwrapping, so callers must pick out
     * the entry they need.
     */
    public Call<HashMap<String, AccShippingAddress>> updateAddress(String accessToken, String addressId, AccShippingAddress address) {
        return service.updateAddress("Bearer " + accessToken, addressId, address);
    }

    public Call<CommonAddressFields> deleteAddress(String accessToken, String addressId) {
        return service.deleteAddress("Bearer " + accessToken, addressId);
    }

    public Call<HashMap<String, AccShippingAddress>> addAddress(String accessToken, AddAddress addAddress) {
        return service.addAddress("Bearer " + accessToken, addAddress);
    }

    /**
     * Returns the model.mybag MyBagResponse. The checkout.mybag wrappers below return a different
     * type with the same simple name, which is why they spell out the full package. The last
     * argument is always true.
     */
    public Call<MyBagResponse> updateMybag(MyBagUpdateRequest request, boolean removeExtras) {
        return service.updateMybag(
                "Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                removeExtras, request, true);
    }

    /**
     * Arguments are forwarded by position, so their order matters. bagId moves to the front and
     * the header comes second. removeExtras and removeExtra are two separate flags passed in that
     * order, followed by a fixed true. Swapping any two of these booleans still compiles.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> updateUserbag(
            MyBagUpdateRequest request, boolean removeExtras, String bagId,
            boolean fetchLatestData, boolean removeExtra, boolean cancelForFreeItem) {
        return service.updateUserbag(
                bagId, "Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                removeExtras, request, fetchLatestData, removeExtra, cancelForFreeItem, true);
    }

    /**
     * The forwarded order is: header, fetchLatestData, removeExtras, removeBogoItem, bagId,
     * fetchData, then a fixed true. This differs from the parameter order here, where bagId sits
     * between removeBogoItem and fetchData.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getUserBag(
            boolean fetchLatestData, boolean removeExtras, boolean removeBogoItem, String bagId,
            boolean fetchData) {
        return service.getUserBag(
                "Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                fetchLatestData, removeExtras, removeBogoItem, bagId, fetchData, true);
    }

    /**
     * Sends no authorization header; guestId goes first instead. The request body is placed
     * between fetchLatestData and removeExtras in the forwarded call, with true appended.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> getGuestBag(
            MyBagUpdateRequest myBagUpdateRequest, String guestId, boolean fetchLatestData,
            boolean removeExtras) {
        return service.getGuestBag(guestId, fetchLatestData, myBagUpdateRequest, removeExtras, true);
    }

    /**
     * Reads the token from AuthenticationManager, as getUserBag does. The request sits between
     * removeExtras and bagId, and a fixed true comes last.
     */
    public Call<com.zenroro.b2b.checkout.mybag.business.MyBagResponse> removeFromUserBag(
            RemoveFromBagRequest request, boolean removeExtras, String bagId,
            boolean updateFreeItem) {
        return service.removeFromUserBag(
                "Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                removeExtras, request, bagId, updateFreeItem, true);
    }

    /**
     * headerValue is a bare token, not a full header, because the prefix is added here. The four
     * booleans pass through unchanged and in the same order.
     */
    public Call<ShippingResponse> getShippingDetails(String shippingMode, String headerValue,
                                                     boolean isStoreLocator, boolean cancelShopForMe, boolean cancelBagBrand,
                                                     boolean removeShipment) {
        return service.getShippingDetails(shippingMode, "Bearer " + headerValue, isStoreLocator,
                cancelShopForMe, cancelBagBrand, removeShipment);
    }

    /**
     * Same argument order as getShippingDetails, except the body follows shippingMode and
     * removeShipItem fills the last flag slot.
     */
    public Call<ShippingResponse> updateCheckoutItem(String shippingMode,
                                                     ShippingRequestBody shippingRequestBody, String headerValue, boolean isStoreLocator,
                                                     boolean cancelShopForMe, boolean cancelBagBrand, boolean removeShipItem) {
        return service.updateCheckoutItem(shippingMode, shippingRequestBody, "Bearer " + headerValue,
                isStoreLocator, cancelShopForMe, cancelBagBrand, removeShipItem);
    }

    /**
     * Takes one flag fewer than updateCheckoutItem and passes a fixed true as the final argument
     * instead.
     */
    public Call<ShippingResponse> removeCheckoutItem(String shippingMode, ShippingRequestBody requestBody
            , String headerValue, boolean isStoreLocator,
                                                     boolean cancelShopForMe, boolean cancelBagBrand) {
        return service.removeCheckoutItem(shippingMode, requestBody, "Bearer " + headerValue,
                isStoreLocator, cancelShopForMe, cancelBagBrand, true);
    }

    /**
     * Uses the same request and response types as nearbyStoreDetails but targets the
     * deliveryOptions service method.
     */
    public Call<OmniFilterResponse> deliveryOptionsDetails(StylesListRequest deliveryOptionRequest) {
        return service.deliveryOptions(deliveryOptionRequest);
    }

    /**
     * The pincode is a separate argument after the header. As elsewhere, the caller passes the
     * token without the prefix.
     */
    public Call<PincodeDetails> getPincodeDetails(String headerValue, String pincode) {
        return service.getPincodeDetails("Bearer " + headerValue, pincode);
    }

    public Call<ShippingAndStoreDetails> getShippingAndStoreDetails(ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest) {
        return service.getShippingAndStoreDetails(shippingAndStoreDetailsRequest);
    }

    /**
     * Same argument pattern as getPincodeDetails, but the reply maps to PincodeEligibility.
     */
    public Call<PincodeEligibility> pincodeEligibility(String headerValue, String pincode) {
        return service.pincodeEligibility("Bearer " + headerValue, pincode);
    }

    /**
     * Accepts the same request type as getShippingAndStoreDetails but maps the reply to
     * StorePickupResponse, so one request object can feed both lookups.
     */
    public Call<StorePickupResponse> getStoreListShipping(ShippingAndStoreDetailsRequest request) {
        return service.getStoreListShipping(request);
    }

    public Call<FulfillmentCenters> getFulfillmentCenters(FulfillmentCentersRequest request) {
        return service.getFulfillmentCenters(request);
    }

    /**
     * The checkout wrappers from here through getCardType read the token at build time. A Call
     * built before the stored token changes keeps the old value.
     */
    public Call<PaymentOptionResponse> getPaymentOptions(PaymentMethodParams request) {
        return service.getPaymentOptions("Bearer " + AuthenticationManager.getInstance()
                .getAccessToken(), request);
    }

    public Call<FinalOverview> getUpdatedOverview(PaymentOverviewParams request) {
        return service.getUpdatedOverview("Bearer " +
                AuthenticationManager.getInstance().getAccessToken(), request);
    }

    /**
     * A Retrofit Call can run only once. Retrying means calling clone() or calling this method
     * again, and either one sends the order request again.
     */
    public Call<OrderResponse> placeOrder(PlaceOrderParam request) {
        return service.placeOrder("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                request);
    }

    /**
     * orderId follows the header unchanged.
     */
    public Call<LoyaltyOnConfirmResponse> getLoyaltyDetailsOrderConfirm(String orderId) {
        return service.getLoyaltyDetailsOnOrderConfirm("Bearer " +
                        AuthenticationManager.getInstance().getAccessToken(),
                orderId);

    }

    /**
     * Typed as Call<Object>, so the reply is not bound to a model class. Its runtime shape depends
     * on the converter in use.
     */
    public Call<Object> paymentValidation(PaymentValidation paymentValidation) {
        return service.paymentValidator("Bearer " + AuthenticationManager.getInstance()
                .getAccessToken(), paymentValidation);
    }

    /**
     * The cardNumber string is forwarded unchanged after the header.
     */
    public Call<CardTypeResponse> getCardType(String cardNumber) {
        return service.getCardType("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                cardNumber);
    }

    /**
     * Unlike the checkout wrappers around it, this one takes the token from the caller.
     */
    public Call<SavedCardDeleteResponse> deleteSavedCard(String accessToken,
                                                         DeleteSavedCardRequest deleteSavedCardRequest) {
        return service.deleteSavedCard("Bearer " + accessToken, deleteSavedCardRequest);
    }

    /**
     * Calls the same service method as getStyleAndFilters, with styleId fixed to null.
     */
    public Call<StylesListResponse> getStylesListing( StylesListRequest request) {
        return service.stylesAndFilters(request, null);
    }

    /**
     * Forwards the request directly with no header.
     */
    public Call<NewArrivalResponse> getNewArrivals( NewArrivalRequest request) {
        return service.getNewArrivals(request);
    }

    /**
     * Passing a null styleId makes this identical to getStylesListing.
     */
    public Call<StylesListResponse> getStyleAndFilters( StylesListRequest request, String styleId) {
        return service.stylesAndFilters(request, styleId);
    }

    /**
     * Two overloads are chosen by the nested request type, SKU-based or style-based. Both return
     * RecentlyViewedResponse, the same type getProductCarousel returns.
     */
    public Call<RecentlyViewedResponse> getSimilarProducts( HorizontalListComponentRequest.SKURequest request) {
        return service.getSimilarProducts(request);
    }
    public Call<RecentlyViewedResponse> getSimilarProducts( HorizontalListComponentRequest.StyleRequest request) {
        return service.getSimilarProducts(request);
    }

    public Call<RecentlyViewedResponse> getProductCarousel(ProductCarouselComponentRequest request) {
        return service.getProductCarousel(request);
    }

    /**
     * The master-template calls take their authorization value from
     * Utils.getAuthorizationIfNotNull() rather than building a Bearer string here, and pass
     * whatever it returns unchanged.
     */
    public Call<MasterResponse> getHomeMaster() {
        return service.getHomeMaster(Utils.getAuthorizationIfNotNull());
    }

    public Call<NavTreeResponse> getDelightMenu() {
        return service.getDelightMenu();
    }

    /**
     * id is forwarded ahead of the authorization argument.
     */
    public Call<MasterResponse> getCategoryMaster(String id) {
        return service.getCategoryMaster(id, Utils.getAuthorizationIfNotNull());
    }

    /**
     * brandId, category and body go in that order, with authorization last.
     */
    public Call<MasterResponse> getBrandMaster(String brandId, String category, BrandMasterRequest body) {
        return service.getBrandMaster(brandId, category, body, Utils.getAuthorizationIfNotNull());
    }

    public Call<MasterResponse> getBaseBrandMaster(String brandId) {
        return service.getBaseBrandMaster(brandId, Utils.getAuthorizationIfNotNull());
    }

    /**
     * Takes the same argument as getHomeMaster but calls a different service method; both map to
     * MasterResponse.
     */
    public Call<MasterResponse> getHome() {
        return service.getHome(Utils.getAuthorizationIfNotNull());
    }

    /**
     * The FAQ, offer-terms, delivery-charge and contact wrappers that follow send no authorization
     * header.
     */
    public Call<FaqResponse> getFaqDetails() {
        return service.getFaqDetails();
    }

    public Call<TnCResponse> getTnCForOffers(TnCRequestBody tnCRequestBody) {
        return service.getTnCForOffers(tnCRequestBody);
    }

    public Call<DeliveryChargesResponse> getDeliveryCharges() {
        return service.getDeliveryCharges();
    }

    /**
     * The contact request body is forwarded as given, and the reply maps to the shared
     * CommonResponse.
     */
    public Call<CommonResponse> sendMessageToNNNOW(ContactUsRequest contactUsRequest) {
        return service.sendMessageToNNNOW(contactUsRequest);
    }

    /**
     * The only argument sent is the header, built from the token stored in AuthenticationManager.
     */
    public Call<AccFavourites> getNewFavourites() {
        return service.getNewFavourites("Bearer " +
                AuthenticationManager.getInstance().getAccessToken());
    }

    /**
     * Both fetch flags are forwarded after the header, in the same order.
     */
    public Call<MyAccountResponse> getNewAccountDetails(String accessToken, boolean fetchUserInfo,
                                                        boolean fetchUserId) {
        return service.getNewAccountDetails("Bearer " + accessToken, fetchUserInfo, fetchUserId);
    }

    public Call<UserInfo> updateUserInfo(String headerValue, UserInfo userInfo) {
        return service.updateUserInfo("Bearer " + headerValue, userInfo);
    }

    public Call<CommonResponse> changePassword(String headerValue, PasswordReset passwordReset) {
        return service.changePassword("Bearer " + headerValue, passwordReset);
    }

    /**
     * Sends no bearer header. Two constant strings precede the request in the forwarded call, so
     * every caller sends the same values.
     */
    public Call<RegisterResponse> createAccount(RegisterRequest registerRequest) {
        return service.createAccount("https://requester.example", "ANDROID", registerRequest);
    }

    /**
     * The header goes first and the order number second.
     */
    public Call<OrderConfirmation> orderConfirmationDetails(String headerValue, String orderNumber) {
        return service.orderConfirmationDetails("Bearer " + headerValue, orderNumber);
    }

    /**
     * The order here is orderNumber first and header second, the reverse of
     * orderConfirmationDetails.
     */
    public Call<OrderDetails> getOrderDetails(String orderNumber, String headerValue) {
        return service.getOrderDetails(orderNumber, "Bearer " + headerValue);
    }

    /**
     * A fixed 10 is passed ahead of the caller's pageNumber, so only the page varies between
     * calls.
     */
    public Call<OrderListResponse> getMyOrders(int pageNumber) {
        return service.getMyOrders("Bearer " + AuthenticationManager.getInstance().getAccessToken(),
                10, pageNumber);
    }

    /**
     * Sends a list of ReturnDetail entries and expects a list back. The wrapper does not match
     * replies to inputs.
     */
    public Call<List<ReturnResponse>> returnProduct(String headerValue, List<ReturnDetail> request) {
        return service.returnProduct("Bearer " + headerValue, request);
    }

    public Call<ReturnNeftResponse> returnNeft(String headerValue, ReturnNeftRequest request) {
        return service.returnNeft("Bearer " + headerValue, request);
    }

    /**
     * The body comes first, then the flag, then the header, which differs from returnNeft where
     * the header leads.
     */
    public Call<OrderReturns> getOrderReturnDetails(ReturnDetails details, boolean fetchReturnOptions,
                                                    String headerValue) {
        return service.getOrderReturnDetails(details, fetchReturnOptions, "Bearer " + headerValue);
    }

    /**
     * The reply is typed as ReturnNeftRequest, the same type returnNeft sends.
     */
    public Call<ReturnNeftRequest> removeNeft(String headerValue, String orderId) {
        return service.removeNeft("Bearer " + headerValue, orderId);
    }

    /**
     * The flag comes first here, whereas getOrderReturnDetails puts its details object first. The
     * header is last in both.
     */
    public Call<CancelResponse> getOrderCancelDetails(boolean fetchCancelOptions, CancelRequest request,
                                                      String headerValue) {
        return service.getOrderCancelDetails(fetchCancelOptions, request, "Bearer " + headerValue);
    }

    /**
     * Forwards to the initiateCancel service method with the header last.
     */
    public Call<CancelIntiateResponse> initiateCancellation(CancelInitiateRequest cancelInitiateRequest,
                                                            String headerValue) {
        return service.initiateCancel(cancelInitiateRequest, "Bearer " + headerValue);
    }

    /**
     * Header first and body second, the reverse of the cancellation wrappers just above.
     */
    public Call<GenarateOtpResponse> generateOtp(OtpRequestBody requestBody, String accesssTokenHeader) {
        return service.generateOtp("Bearer " + accesssTokenHeader, requestBody);
    }

    public Call<ValidateOtpResponse> verifyOtp(ValidateOtpRequestBody validateOtpRequestBody, String accessTokenHeader) {
        return service.verifyOtp("Bearer " + accessTokenHeader, validateOtpRequestBody);
    }

    /**
     * Sends the request body alone, with no authorization header.
     */
    public Call<UserExistsResponse> getUserExistsResponse(UserExistsRequest requestBody) {
        return service.getUserExistsResponse(requestBody);
    }

    /**
     * None of the three loyalty OTP wrappers sends a bearer header. The resend wrapper reuses the
     * validate request type but maps its reply to the generate response type.
     */
    public Call<GenerateOtpLoyaltyResponse> generateLoyaltyOtp(OtpGenerateRequest otpGenerateRequest) {
        return service.generateLoyaltyOtp(otpGenerateRequest);
    }

    public Call<ValidateLoyaltyResponse> validateLoyaltyOtp(ValidateLoyaltyOtpRequest validateOtpLoyaltyRequest) {
        return service.validateLoyaltyOtp(validateOtpLoyaltyRequest);
    }

    public Call<GenerateOtpLoyaltyResponse> resendLoyaltyOtp(ValidateLoyaltyOtpRequest validateOtpLoyaltyRequest) {
        return service.resendLoyaltyOtp(validateOtpLoyaltyRequest);
    }

    /**
     * userId is forwarded as given, with no token.
     */
    public Call<LoyaltyAllBrandsResponse> getLoyaltyAllBrandsResponse(String userId) {
        return service.getAllBrandsLoyalty(userId);
    }

    /**
     * A raw Call carries no body type, so any code reading the result must know its shape.
     */
    public Call getBrandLoyaltyInfo(String brandId,String userId) {
        return service.getBrandLoyaltyInfo(brandId, userId);
    }
    /**
     * brandId goes first, then the params object; no authorization header is attached.
     */
    public Call<LoyaltyTransactionResponse> getBrandLoyaltyTransaction(String brandId, LoyaltyTransactionParams loyaltyTransactionParams){
        return service.getBrandLoyaltyTransaction(brandId,loyaltyTransactionParams);
    }
}
