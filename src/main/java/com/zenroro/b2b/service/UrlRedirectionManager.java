/*
 * Turns a link into an in-app page type and then into an Intent that opens that page.
 * getPageTypeForUrl is the entry point. App-scheme deep links are matched by their host name, and
 * short links are resolved on a worker thread by following redirects. Full web URLs are normalized
 * and matched against shop.example paths before falling back to a Retrofit lookup whose
 * "||"-separated type string picks the page. Every outcome arrives through UrlRedirectionListener,
 * and a static flag allows one resolution at a time until the listener reports back; callers then
 * hand the reported values to startActivityForPage or getIntentForPageType.
 */
package com.zenroro.b2b.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.model.GetTypeResponse;
import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.GetTypeRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.myaccount.MyAccountActivity;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;
import com.zenroro.b2b.shopastore.StorePickUpArguments;
import com.zenroro.b2b.shopastore.shopastorehelper.ShopAStoreHelperActivity;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UrlRedirectionManager {
    /**
     * Page-type codes passed through UrlRedirectionListener.onResult and switched on in
     * getIntentForPageType. The values are not contiguous, and a reused number would clash as a
     * duplicate case label in that switch.
     */
    public static final int PRODDUCT_DETAILS = 0;
    public static final int PRODUCT_VERIFY = 87;
    public static final int PRODUCT_LISTING = 1;
    public static final int HOME_PAGE = 2;
    public static final int BRAND_LISTING = 4;
    public static final int GLOBAL_SEARCH = 5;
    /**
     * Reported when a link leads nowhere. getIntentForPageType has no case for it, so it yields a
     * null Intent.
     */
    public static final int NO_REDIRECTION = 100;
    public static final int WEBVIEW = 7;
    public static final int MYACCOUNT = 11;
    public static final int MYORDERS = 12;
    public static final int ORDER_DETAIL = 13;
    public static final int MYBAG = 14;
    public static final int PRODDUCT_DETAILS_WITH_SKU = 23;

    public static final int SOCIAL_LINKS = 15;
    public static final int STORE_LOCATOR = 16;
    public static final int SCAN_AND_SHOP=17;
    public static final int CHECKOUT = 18;
    public static final int STYLE_FAVOURITE = 19;
    public static final int BRAND_FAVOURITE = 20;
    public static final int BLOG_FAVOURITE = 21;
    public static final int BRAND_MASTER = 27;
    public static final int SEARCH_LISTING_WITH_QUERY = 26;
    public static final int PRODUCT_LISTING_WITH_QUERY = 22;
    public static final int CATEGORY_MASTER = 28;
    public static final int CUSTOMER_CARE = 30;
    public static final int APPS = 35;
    public static final int RESET_PASSWORD =34;
    public static final int MENU = 25;
    public static final int LOYALTY_REDIRECT = 29;
    public static final int CONTACT_US = 24;
    /**
     * Set when a resolution starts and cleared by the wrapping listener in getPageTypeForUrl or by
     * clearAllRequests. It is volatile because the short-link worker thread may be the one that
     * clears it.
     */
    private static volatile boolean isRedirectionInProgress = false;

    /**
     * The most recent lookup started by getTypeResponse, kept so clearAllRequests can cancel it.
     * Each new lookup overwrites it.
     */
    private static Call<GetTypeResponse> call;

    /**
     * Receives the outcome of a resolution: onResult with a page-type code plus whichever of url,
     * id and bundle that type needs, or onFailure with the error.
     */
    public interface UrlRedirectionListener {
        public void onResult(int pageType, String url, String id, Bundle bundle);
        public void onFailure(Throwable throwable);
    }

    /**
     * Posts the URL to the UI API's type lookup asynchronously. Retrofit invokes the given
     * callback when a response or an error arrives.
     */
    private static void getTypeResponse(String url, Callback<GetTypeResponse> listener) {
        call = APPNucleus.getUiAPIClient().getType(new GetTypeRequest(url));
        call.enqueue(listener);
    }

    /**
     * Routes the link by form: short links first, then app-scheme deep links, then anything else
     * as a full URL. It returns true for short links, full URLs, a resolved "url" deep link and
     * the "shopstore" and "verify" deep links, and false otherwise, even when the listener has
     * already been called synchronously. A call made while another is pending fails at once with
     * an IOException and leaves the flag set.
     */
    public static boolean getPageTypeForUrl(String url, String title, final UrlRedirectionListener callback) {
        if (isRedirectionInProgress) {
            callback.onFailure(new IOException("Redirection in progress"));
            return false;
        }
        isRedirectionInProgress = true;
        // Wraps the caller's callback so the in-progress flag is cleared after every outcome. The
        // outcome is forwarded only when callback is non-null.
        UrlRedirectionListener listener = new UrlRedirectionListener() {
            @Override
            public void onResult(int pageType, String url, String id, Bundle bundle) {
                if (callback != null)
                    callback.onResult(pageType, url, id, bundle);
                // The flag is cleared only after forwarding, so a new redirection started from
                // inside the callback is still rejected.
                isRedirectionInProgress = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null)
                    callback.onFailure(throwable);
                isRedirectionInProgress = false;
            }
        };

        boolean hasStartedRequest = false;
        if (url != null && !url.isEmpty()) {
            if (isShortUrl(url)) {
                getTypeForShortUrl(url, listener, title);
                hasStartedRequest = true;
            } else if (UrlRedirectionManager.isDeepLinkUrl(url)) {
                String host = url.substring(getFcmSchemeLink().length()).split("\\?")[0];
                Uri uri = Uri.parse(url);
                switch (host != null ? host.toLowerCase() : host) {
                    case "productdetail":
                        // A sku parameter wins over style. When neither is present, the id
                        // reported for PRODDUCT_DETAILS is null.
                        if ((uri.getQueryParameter("sku") != null)) {
                            listener.onResult(UrlRedirectionManager.PRODDUCT_DETAILS_WITH_SKU, null, uri.getQueryParameter("sku"), null);

                        } else {
                            listener.onResult(UrlRedirectionManager.PRODDUCT_DETAILS, null, uri.getQueryParameter("style"), null);
                        }
                        break;
                    case "home":
                        listener.onResult(UrlRedirectionManager.HOME_PAGE, null, null, null);
                        break;
                    case "search":
                        listener.onResult(UrlRedirectionManager.GLOBAL_SEARCH, null, null, null);
                        break;
                    case "scan_shop":
                        listener.onResult(UrlRedirectionManager.SCAN_AND_SHOP, null, null, null);

                        break;
                    case "myorders":
                        listener.onResult(UrlRedirectionManager.MYORDERS, null, null, null);
                        break;

                    case "shopstore":
                        listener.onResult(UrlRedirectionManager.STORE_LOCATOR, null, null, null);
                        hasStartedRequest = true;
                        break;

                    case "capture_inspiration":
                        listener.onResult(NO_REDIRECTION, null, null, null);

                        break;
                    case "url":
                        try {
                            String genericUrl = uri.getEncodedQuery().substring(4);
                            // The embedded link may itself be a short link, so it is routed like a
                            // top-level link, except that nested deep links are not recognised.
                            if (isShortUrl(genericUrl)) {
                                getTypeForShortUrl(genericUrl, listener, title);
                                hasStartedRequest = true;
                                // This break leaves the switch and skips the full-URL path below.
                                break;
                            }
                            getPageTypeFullUrl(genericUrl, listener, title);
                            hasStartedRequest = true;
                        } catch (IndexOutOfBoundsException | NullPointerException e) {
                            listener.onFailure(new IOException("Generic url is empty"));
                        }
                        break;

                    case "verify":
                        listener.onResult(UrlRedirectionManager.PRODUCT_VERIFY, null, null, null);
                        hasStartedRequest = true;
                        break;
                    default:
                        listener.onResult(NO_REDIRECTION, null, null, null);
                        break;
                }

            } else {
                // Anything that is neither a short link nor an app-scheme link is treated as a web
                // URL, with or without a scheme.
                getPageTypeFullUrl(url, listener, title);
                hasStartedRequest = true;
            }
        } else {
            listener.onFailure(new IOException("No url"));
        }
        return hasStartedRequest;
    }

    /**
     * Resolves a short link on a new thread by reading each redirect's Location header itself,
     * then hands the final URL to getPageTypeFullUrl. The listener is therefore invoked on that
     * worker thread. A connection error, a first response that is not a redirect, or ten or more
     * redirects reports NO_REDIRECTION with the short URL. The method returns true in every case.
     */
    private static boolean getTypeForShortUrl(final String url, final UrlRedirectionListener listener, final String title) {
        final String shortUrl = !url.startsWith("http://") && !url.startsWith("https://") ? "https://"+url : url;
        new Thread(() -> {
            HttpURLConnection connection;

            try {
                connection = (HttpURLConnection) new URL(shortUrl).openConnection();
                // Automatic redirects are turned off so the Location header of the first 3xx
                // response can be read here.
                connection.setInstanceFollowRedirects(false);
            } catch (IOException e) {
                e.printStackTrace();
                listener.onResult(NO_REDIRECTION, shortUrl, null, null);
                return;
            }

            String fullUrl = null;

            try {
                int redirects = 0;

                // Follow at most 10 redirects manually to resolve the full url
                while (connection.getResponseCode() / 100 == 3 && redirects < 10) {
                    fullUrl = connection.getHeaderField("location");
                    connection.disconnect();
                    connection = (HttpURLConnection) new URL(fullUrl).openConnection();
                    redirects++;
                }
                // A count of 10 means the loop stopped on the counter, even if the tenth hop
                // answered without a redirect, so the link is reported as a loop.
                if (redirects >= 10) {
                    throw new IOException("Redirection loop");
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onResult(NO_REDIRECTION, shortUrl, null, null);
                return;
            } finally {
                // Disconnects whichever connection is current, on the error path as well.
                connection.disconnect();
            }

            // fullUrl stays null when the first response is not a redirect, so a short link that
            // answers directly is not opened.
            if (fullUrl == null) {
                AppLogger.error("URLRedirection", "getfullurl is null for "+ shortUrl);
                listener.onResult(NO_REDIRECTION, shortUrl, null, null);
            } else {
                getPageTypeFullUrl(fullUrl, listener, title);
            }
        }).start();

        return true;
    }

    /**
     * Releases the in-progress gate and cancels the last Retrofit lookup if it was enqueued. A
     * short-link worker thread that is already running is not affected by this call.
     */
    public static void clearAllRequests() {
        isRedirectionInProgress = false;
        if (call != null) {
            if (call.isExecuted()) {
                call.cancel();
            }
        }
    }

    private static boolean isDeepLinkUrl(String url) {
        url = url.toLowerCase();
        return (url.startsWith(getFcmSchemeLink()));
    }


    /**
     * Recognises the shortener's host with http, https or no scheme. Links from other shorteners
     * are treated as full URLs.
     */
    private static boolean isShortUrl(String url) {
        return url.startsWith("https://goo.gl/") || url.startsWith("http://goo.gl/") || url.startsWith("goo.gl/");
    }

    private static void getPageTypeFullUrl(String url, UrlRedirectionListener listener, String title) {
        if (url != null && !url.isEmpty()) {
            // Root-relative paths are taken as paths on the shop host.
            if(url.startsWith("/")) {
                url = "https://shop.example" + url;
            }
            String newUrl = (url.indexOf("?") > 0) ? url.substring(0, url.indexOf("?")) : url;
            newUrl = (newUrl.endsWith("/")) ? newUrl.substring(0, newUrl.length() - 1) : newUrl;
            if (newUrl.startsWith("http://")) {
                newUrl = newUrl.replace("http://", "https://");
            }
            if (!newUrl.startsWith("https://")) {
                newUrl = "https://" + newUrl;
            }
            AppLogger.info("URLREDIRECTION", "url after processing "+newUrl);
            Uri uri = Uri.parse(newUrl);
            String host = uri.getHost();
            boolean shopHost = isShopHost(host);
            if (newUrl.equals("https://shop.example")) {
                listener.onResult(HOME_PAGE, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/brandslist")) {
                listener.onResult(BRAND_LISTING, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/myloyalty")) {
                listener.onResult(LOYALTY_REDIRECT, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/mybag")) {
                listener.onResult(MYBAG, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/account")) {
                listener.onResult(MYACCOUNT, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/checkout")) {
                listener.onResult(CHECKOUT, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/favorites/brands")) {
                listener.onResult(BRAND_FAVOURITE, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/favorites/stories")) {
                listener.onResult(BLOG_FAVOURITE, null, null, null);
            } else if (shopHost && (newUrl.contains("shop.example/favorites/shortlists") || newUrl.contains("shop.example/favorites"))) {
                listener.onResult(STYLE_FAVOURITE, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/orderdetails/")) {
                // The path prefix /orderdetails/ is 14 characters long, so /orderdetails/123
                // reports order id 123.
                listener.onResult(ORDER_DETAIL, null, uri.getPath().substring(14), null);
            } else if (shopHost && newUrl.contains("shop.example/orderdetails")) {
                listener.onResult(MYORDERS, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/store-locator")) {
                listener.onResult(STORE_LOCATOR, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/products")) {
                Bundle bundle = new Bundle();
                ProductListingArgument arg = new ProductListingArgument(title, url, true, new StylesListRequest());
                bundle.putParcelable("PRODUCT_LISTING_ARGS", arg);
                listener.onResult(PRODUCT_LISTING_WITH_QUERY, url, null, bundle);
            } else if (shopHost && newUrl.contains("shop.example/search")) {
                // A query on the original url selects a search listing with a page size of 20. A
                // bare search path opens the search screen instead.
                String[] values = url.split("\\?");
                if (values.length > 1) {
                    StylesListRequest request = new StylesListRequest();
                    request.setSource("globalSearch");
                    request.setPageSize(20);
                    Bundle bundle = new Bundle();
                    ProductListingArgument arg = new ProductListingArgument(title, url, true, request);
                    bundle.putParcelable("PRODUCT_LISTING_ARGS", arg);
                    listener.onResult(SEARCH_LISTING_WITH_QUERY, url, null, bundle);
                } else {
                    listener.onResult(GLOBAL_SEARCH, null, null, null);
                }
            } else if (shopHost && newUrl.contains("shop.example/contactus")) {
                listener.onResult(CONTACT_US, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/customercare")) {
                listener.onResult(CUSTOMER_CARE, null, null, null);
            } else if (shopHost && newUrl.contains("shop.example/apps")) {
                listener.onResult(APPS, null, null, null);
            }
            else if((shopHost || isPartnerHost(host)) && newUrl.contains("/reset-password")){
                if(AppFirebaseManager.getInstance().getNativeResetStatus()==1) {
                    listener.onResult(RESET_PASSWORD, url, null, StringUtils.getURLParams(url));
                }else{
                    listener.onResult(WEBVIEW, url, null, null);
                }
            }else {
                // Unmatched URLs, including links to other hosts, go to the server lookup with the
                // original url.
                getPageTypeFromServer(url, listener, title);
            }
        } else {
            listener.onFailure(new IOException("Url is empty or null"));
        }
    }

    private static void getPageTypeFromServer(final String originalUrl, final UrlRedirectionListener listener, final String title) {
        String url = originalUrl.replaceFirst("^(http://|https://)","");
        url = (url.indexOf("?") > 0) ? url.substring(0, url.indexOf("?")) : url;
        url = (url.endsWith("/")) ? url.substring(0, url.length() - 1) : url;
        getTypeResponse(url, new Callback<GetTypeResponse>() {
            @Override
            public void onResponse(Call<GetTypeResponse> call, Response<GetTypeResponse> response) {
                if (response.isSuccessful()) {
                    getTypeFromResponse(response.body(), originalUrl, listener, title);
                } else {
                    listener.onResult(WEBVIEW, originalUrl, null, null);
                }
            }

            @Override
            public void onFailure(Call<GetTypeResponse> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /**
     * Picks the page from the type string and document type, in this order: Style prefix alone,
     * Brand with one of three template names, BaseTemplate with any type, Collection with
     * collectionMasterTemplate, ProductListBanner, then collection types marked as not a result.
     * Anything else opens in a web view for shop or partner hosts and as an external link
     * otherwise. A null body reports NO_REDIRECTION.
     */
    private static void getTypeFromResponse(GetTypeResponse getTypeResponse, String url, UrlRedirectionListener listener, String title) {
        if (getTypeResponse != null) {
            if (getTypeResponse.getType().startsWith("Style")) {
                // PRODUCT_DETAILS
                listener.onResult(PRODDUCT_DETAILS, UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), null);
            } else if (getTypeResponse.isResult() && getTypeResponse.getType().startsWith("Brand") && "brandMasterTemplate".equals(getTypeResponse.getDocumentType())) {
                // The type's url field is passed as the brand name, and its comma-separated fourth
                // field becomes the legal brand list. The template name goes into the bundle for
                // getIntentForPageType.
                createRequestForBrandMaster(UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), UrlRedirectionManager.getLegalBrandNames(getTypeResponse.getType()), listener, "brandMasterTemplate");
            } else if (getTypeResponse.isResult() && getTypeResponse.getType().startsWith("Brand") && "BrandMasterTemplate2".equals(getTypeResponse.getDocumentType())) {
                createRequestForBrandMaster(UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), UrlRedirectionManager.getLegalBrandNames(getTypeResponse.getType()), listener, "BrandMasterTemplate2");
            } else if (getTypeResponse.isResult() && getTypeResponse.getType().startsWith("Brand") && "BrandMasterTemplate3".equals(getTypeResponse.getDocumentType())) {
                createRequestForBrandMaster(UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), UrlRedirectionManager.getLegalBrandNames(getTypeResponse.getType()), listener, "BrandMasterTemplate3");
            } else if (getTypeResponse.isResult() && "BaseTemplate".equals(getTypeResponse.getDocumentType())) {
                createRequestForBrandMaster(UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), UrlRedirectionManager.getLegalBrandNames(getTypeResponse.getType()), listener, "BaseTemplate");
            } else if (getTypeResponse.isResult() && getTypeResponse.getType().startsWith("Collection") && "collectionMasterTemplate".equals(getTypeResponse.getDocumentType())) {
                listener.onResult(CATEGORY_MASTER, UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), null);
            } else if (getTypeResponse.isResult() && getTypeResponse.getDocumentType() != null && getTypeResponse.getDocumentType().equals("ProductListBanner")) {
                //to open PLP with documentId
                String[] values = url.split("\\?");
                // A query on the original url builds a listing request scoped to this collection
                // id. Without a query, the listing is reported by id and url alone.
                if (values.length > 1) {
                    getRequestForProductListingWithQuery(url, UrlRedirectionManager.getID(getTypeResponse.getType()), listener, title);
                } else {
                    listener.onResult(PRODUCT_LISTING, UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), null);
                }
            } else if (!getTypeResponse.isResult() && getTypeResponse.getType().startsWith("Collection")) {
                String[] values = url.split("\\?");
                if (values.length > 1) {
                    getRequestForProductListingWithQuery(url, UrlRedirectionManager.getID(getTypeResponse.getType()), listener, title);
                } else {
                    listener.onResult(PRODUCT_LISTING, UrlRedirectionManager.getUrl(getTypeResponse.getType()), UrlRedirectionManager.getID(getTypeResponse.getType()), null);
                }
            } else if (isShopHost(getHostOf(url)) || isPartnerHost(getHostOf(url))) {
                listener.onResult(WEBVIEW, url, null, null);
            } else {
                listener.onResult(SOCIAL_LINKS, url, null, null);
            }
        } else {
            listener.onResult(NO_REDIRECTION, url, null, null);
        }
    }

    /**
     * Builds a styles request for the first page of 20 items, filtered to the single collection
     * id. It reports the request as PRODUCT_LISTING_WITH_QUERY under PRODUCT_LISTING_ARGS, the
     * same key that getIntentForPageType's fallback writes.
     */
    private static void getRequestForProductListingWithQuery(String url, String categoryId, UrlRedirectionListener listener, String appsFlyerTitle) {
        StylesListRequest request = new StylesListRequest();
        request.setPageSize(20);
        request.setPageNumber(1);
        ArrayList<String> collections = new ArrayList<>();
        collections.add(categoryId);
        request.setCollections(collections);
        Bundle bundle = new Bundle();
        ProductListingArgument arg = new ProductListingArgument(appsFlyerTitle, url, true, request);
        bundle.putParcelable("PRODUCT_LISTING_ARGS", arg);
        listener.onResult(PRODUCT_LISTING_WITH_QUERY, url, categoryId, bundle);
    }

    /**
     * Packs the legal brand names and the template name under the keys that the BRAND_MASTER case
     * of getIntentForPageType reads back.
     */
    private static void createRequestForBrandMaster(String brandName, String brandId, ArrayList<String> legalBrandNameList, UrlRedirectionListener listener, String templeteVersion) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("LEGAL_BRAND_NAME_ARGS", legalBrandNameList);
        bundle.putString("BRAND_TEMPELATE_VERSION", templeteVersion);
        listener.onResult(BRAND_MASTER, brandName, brandId, bundle);
    }

    /**
     * Maps a page-type code and its reported values to an Intent. It returns null for codes
     * without a case, such as NO_REDIRECTION and MENU, and for loyalty when that is disabled. The
     * home, apps and three favourites cases cast context to Activity, so they need an Activity
     * context. Home and apps also call finishAffinity on it before building the new Intent.
     */
    public static Intent getIntentForPageType(Context context, int pageType, String url, String id, Bundle bundle, String appsFlyerValue, String appsFlyerTitle) {
        AppLogger.info("UrlManager", "startActivityForPAge " + pageType);
        Intent intent = null;

        Bundle argumentBundle = new Bundle();
        ProductListingArgument args;
        CheckoutActivityArguments arguments;
        switch (pageType) {
            case PRODDUCT_DETAILS_WITH_SKU:
                intent = AppFactory.getInstance().createPDPWithSKUIntent(id);
                break;
            case PRODDUCT_DETAILS:
                intent = AppFactory.getInstance().createPDPWithStyleIdIntent(id,context);
                break;

            case MYACCOUNT:
                intent = new Intent(context, MyAccountActivity.class);
                break;

            case MYORDERS:
                intent = new Intent(context, MyOrderActivity.class);
                break;
            case ORDER_DETAIL:
                MyOrderArgument argument = new MyOrderArgument(id);
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("ARGUMENTS", argument);
                break;

            case MYBAG:
                intent = AppFactory.getInstance().createMyBagIntent(context);
                break;

            case GLOBAL_SEARCH:
                intent = AppFactory.getInstance().createSearchActivityIntent();
                break;

            case HOME_PAGE:
                ((Activity) context).finishAffinity();
                intent = new Intent(context, BaseBrandActivity.class);
                BrandParams params = new BrandParams();
                intent.putExtra("ARGUMENTS", params);
                break;

            case BRAND_LISTING:
                intent = AppFactory.getInstance().createAllBrandsIntent(context);
                break;

            case CONTACT_US:
            case CUSTOMER_CARE:
                intent = AppFactory.getInstance().createContactUsIntent(context,"");
                break;

            case PRODUCT_LISTING:
                // A bundle reported with the result is passed through unchanged. Otherwise the
                // listing is built from the id and the analytics value and title.
                if (bundle != null) {
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(bundle);
                } else {
                    args = new ProductListingArgument(appsFlyerValue, appsFlyerTitle, id);
                    args.setHasDeepLinkParams(true);
                    argumentBundle.putParcelable("PRODUCT_LISTING_ARGS", args);
                    intent = new Intent(context, PLPActivity.class);
                    intent.putExtras(argumentBundle);
                }
                break;

            case PRODUCT_LISTING_WITH_QUERY:
                if (bundle != null) {
                    AppLogger.info("urlManager", "inListingWithQuery");
                    intent = AppFactory.createPlpActivityIntent(bundle, context);
                } else {
                    args = new ProductListingArgument(appsFlyerValue, appsFlyerTitle, id);
                    args.setHasDeepLinkParams(true);
                    argumentBundle.putParcelable("PRODUCT_LISTING_ARGS", args);
                    intent = AppFactory.createPlpActivityIntent(argumentBundle, context);
                    // The analytics event is logged only on this fallback path, not when a
                    // prepared bundle arrives.
                    String event = "top_nav_clicked";
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("L2", appsFlyerValue);
                    AppsFlyerManager.logEvent(eventValues, event);
                }
                break;

            case SEARCH_LISTING_WITH_QUERY:
                if (bundle != null) {
                    intent = AppFactory.createPlpActivityIntent(bundle, context);
                } else {
                    intent = AppFactory.getInstance().createSearchActivityIntent();
                }
                break;

            case CATEGORY_MASTER:
                intent = new Intent(context, BrandActivity.class);
                // Without a reported bundle, the title is the analytics value or, when that is
                // empty, a fixed label. A supplied bundle is reused and gets ARGUMENTS added to
                // it.
                if (bundle == null) {
                    bundle = new Bundle();
                    String title = null;
                    if (appsFlyerValue != null && !appsFlyerValue.isEmpty()) {
                        title = appsFlyerValue;
                    } else {
                        title = "Curated for You";
                    }
                    bundle.putString("TITLE", title);
                }
                bundle.putParcelable("ARGUMENTS", new BrandParams(id, url));
                intent.putExtras(bundle);
                break;

            case UrlRedirectionManager.BRAND_MASTER:
                // Needs the bundle from createRequestForBrandMaster. The BaseTemplate version
                // opens the base brand screen and any other version opens the brand screen, both
                // with a page size of 20 in their params. url carries the brand name, which is
                // used as the title.
                intent = bundle.getString("BRAND_TEMPELATE_VERSION").equalsIgnoreCase("BaseTemplate") ? new Intent(context, BaseBrandActivity.class) : new Intent(context, BrandActivity.class);
                intent.putExtra("ARGUMENTS", new BrandParams(id, bundle.getStringArrayList("LEGAL_BRAND_NAME_ARGS"), 20, bundle.getString("BRAND_TEMPELATE_VERSION")));
                intent.putExtra("TITLE", url);
                intent.putExtra("toolbarVisibility", true);
                //Appsflyer Call
                String event = "top_nav_clicked";
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("L2", appsFlyerValue);
                AppsFlyerManager.logEvent(eventValues, event);

                break;

            case RESET_PASSWORD:
                LoginActivityArgument arg;
                // Logged-in users get the change-password flow. Otherwise the bundle must hold the
                // sessionId and type taken from the reset link, which start the reset flow.
                if(MyAccountManager.getInstance().isLoggedIn()){
                    arg = new LoginActivityArgument(LoginActivityArgument.CHANGE_PASSWORD,LoginActivityArgument.LOGIN_NORMAL,null,true);
                }else {
                    Bundle b = new Bundle();
                    b.putString("DATA",bundle.getString("sessionId"));
                    b.putString("TYPE", bundle.getString("type"));
                    arg = new LoginActivityArgument(LoginActivityArgument.RESET_PASSWORD, LoginActivityArgument.LOGIN_NORMAL,b, true);
                }
                intent=createLoginIntent(arg,context);
                break;

            case UrlRedirectionManager.APPS:
                ((Activity) context).finishAffinity();
                intent = new Intent(context,BaseBrandActivity.class);
                BrandParams brandParams = new BrandParams();
                intent.putExtra("ARGUMENTS", brandParams);
                break;

            case UrlRedirectionManager.STORE_LOCATOR:
                intent = new Intent(context, ShopAStoreHelperActivity.class);
                // Store search starts from the value saved under PREF_KEY_RECENT_PIN, or an empty
                // string when none is stored.
                intent.putExtra("ARGUMENTS", new StorePickUpArguments(new FulfillmentCentersRequest("", new ArrayList<String>(), APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", ""))));
                break;

            case UrlRedirectionManager.SOCIAL_LINKS:
                intent = AppFactory.getInstance().createSocialIntent(Uri.parse(url));
                break;

            case UrlRedirectionManager.WEBVIEW:
                intent = AppFactory.getInstance().createWebViewIntent(url, appsFlyerValue, context);
                break;

            case UrlRedirectionManager.LOYALTY_REDIRECT:
                if (AppFirebaseManager.getInstance().isLoyaltyEnabled()) {
                    intent = new Intent(context, MyLoyaltyActivity.class);
                }
                break;
            case UrlRedirectionManager.STYLE_FAVOURITE:
                // Style, brand and blog favourites pass 0, 1 and 2 respectively as the second
                // argument.
                intent = AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 0);

                break;

            case UrlRedirectionManager.BRAND_FAVOURITE:
                intent = AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 1);

                break;

            case UrlRedirectionManager.BLOG_FAVOURITE:
                intent = AppFactory.getInstance().createFavouritesActivityIntent((Activity) context, 2);

                break;


            case UrlRedirectionManager.SCAN_AND_SHOP:
                intent = new Intent(context, ScanAndShopActivity.class);
                intent.putExtra("ARGUMENTS", new ScanAndShopArguments(appsFlyerValue, APPNucleus.getAppContext().getString(R.string.scan_text), APPNucleus.getAppContext().getString(R.string.mannual_text), false, false));
                break;

            case UrlRedirectionManager.CHECKOUT:
                intent = new Intent(context, CheckoutActivity.class);
                // Reorder-to-front brings an existing checkout activity in the task forward rather
                // than stacking a second one. It is launched with the SHIPPING argument.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                arguments = new CheckoutActivityArguments(CheckoutActivityArguments.SHIPPING);
                intent.putExtra("ARGUMENTS", arguments);
                break;

            case UrlRedirectionManager.PRODUCT_VERIFY:
                intent = new Intent(context, ScanAndShopActivity.class);
                // Verification reuses the scan screen with both flags true. It uses a default
                // title when no analytics value is given.
                ScanAndShopArguments arg1 = new ScanAndShopArguments(appsFlyerValue == null?"Product Verification":appsFlyerValue, APPNucleus.getAppContext().getString(R.string.sproxil_scan_text), APPNucleus.getAppContext().getString(R.string.sproxil_mannual_text), true, true);
                intent.putExtra("ARGUMENTS", arg1);
                break;


        }

        return intent;
    }

    /**
     * Returns true only when an Intent was built and started. A null Intent, or no activity able
     * to handle it, returns false.
     */
    public static boolean startActivityForPage(Context context, int pageType, String url, String id, Bundle bundle, String appsFlyerValue, String appsFlyerTitle) {

        Intent intentForPage = getIntentForPageType(context, pageType,url,id,bundle,appsFlyerValue,appsFlyerTitle);
        if(intentForPage!=null) {
            try {
                context.startActivity(intentForPage);
                return true;
            } catch (ActivityNotFoundException e) {
                AppLogger.error(AppFactory.getInstance().getClass().getSimpleName(), "No activity found to handle " + Uri.parse(url).toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Shared by the reset and change-password paths. Reorder-to-front brings an existing login
     * screen forward.
     */
    private static final Intent createLoginIntent(LoginActivityArgument arg, Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("ARGUMENTS",arg );
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return loginIntent;
    }

    // The response type is a "||"-separated record: id at index 1, url at index 2, names at index 3
    public static String getID(String urlResponse) {
        String categoryOrStyleId = null;
        if (urlResponse == null) {
            return null;
        }
        // split takes a regex, so the pipes are escaped. For Style||123||/p/123 the id is 123, and
        // a value with no separator gives null.
        String values[] = urlResponse.split("\\|\\|");
        if (values.length > 1)
            categoryOrStyleId = values[1];
        return categoryOrStyleId;
    }

    /**
     * Returns the fourth field, or null when there are fewer than four fields.
     */
    public static String getName(String urlResponse) {
        String categoryOrStyleId = null;
        if (urlResponse == null) {
            return null;
        }
        String values[] = urlResponse.split("\\|\\|");
        if (values.length > 3)
            categoryOrStyleId = values[3];
        return categoryOrStyleId;
    }

    /**
     * Returns the third field, for example /p/123 from Style||123||/p/123, or null when there are
     * fewer than three fields.
     */
    public static String getUrl(String urlResponse) {
        String categoryOrStyleId = null;
        if (urlResponse == null) {
            return null;
        }
        String values[] = urlResponse.split("\\|\\|");
        if (values.length > 2)
            categoryOrStyleId = values[2];
        return categoryOrStyleId;
    }

    /**
     * Splits the fourth field on commas, so Brand||42||/b||A,B gives [A, B]. Null input or fewer
     * than four fields gives an empty list rather than null.
     */
    public static ArrayList<String> getLegalBrandNames(String urlResponse) {
        ArrayList<String> strings = new ArrayList<>();
        String categoryOrStyleId = null;
        if (urlResponse == null) {
            return strings;
        }
        String values[] = urlResponse.split("\\|\\|");
        if (values.length > 3) {
            categoryOrStyleId = values[3];
            strings.addAll(Arrays.asList(categoryOrStyleId.split(",")));
        }
        return strings;
    }



    /**
     * The single source of the app scheme. Deep-link detection and host extraction both depend on
     * its value and length.
     */
    private static String getFcmSchemeLink() {
        return "shopapp://";
    }

    /**
     * Adds https to values without a scheme so Uri.parse can find a host. Without it,
     * shop.example/x would parse with no host.
     */
    private static String getHostOf(String url) {
        String full = url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
        return Uri.parse(full).getHost();
    }

    /**
     * Accepts the bare host and any subdomain. m.shop.example matches, but myshop.example does
     * not, because a dot must come before shop.example.
     */
    public static boolean isShopHost(String host) {
        if (host == null) {
            return false;
        }
        String lower = host.toLowerCase();
        return lower.equals("shop.example") || lower.endsWith(".shop.example");
    }

    /**
     * Only subdomains match here; the bare partner.example host does not.
     */
    private static boolean isPartnerHost(String host) {
        return host != null && host.toLowerCase().endsWith(".partner.example");
    }

    /**
     * A source-only annotation with no elements. It is discarded at compile time and places no
     * check on page-type values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageTypes {
    }


}
