/*
 * Base for typed HTTP clients: each subclass names a base URL and a Retrofit service interface,
 * and the constructor builds an OkHttp client and the service proxy from them. Shared headers and
 * one logging interceptor are built once when the class loads and reused by every instance.
 * Requests pass through logging and then a host rewrite, responses are parsed by a Gson with
 * custom adapters, and callbacks are posted to the main thread.
 */
package com.zenroro.b2b.client;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.PaymentTypeAdapter;
import com.zenroro.b2b.checkout.payment.placeorder.business.BankingTypeAdapter;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.returns.business.ReturnNeftAdapter;
import com.zenroro.b2b.utils.AppUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Http client to make an HTTP request.
 */
public abstract class AbstractRetrofitClient<S> {
    /**
     * Built once in the static block from the shared headers, so every client adds the same
     * interceptor instance.
     */
    private static final LoggingInterceptor logging;
    /**
     * Static and mutable, filled once at class load with app version, package, platform and tablet
     * flag.
     */
    static HashMap<String, String> headers = new HashMap<>();
    protected OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    protected S service;


    static {
        headers.put("appversion", AppUtils.getAppVersion());
        headers.put("package", "com.zenroro.tablez");
        headers.put("platform", "android");
        // Needs the application context to exist before this class first loads; the boolean
        // resource becomes the text true or false.
        headers.put("isTablet", APPNucleus.getAppContext().getResources().getBoolean(R.bool.isTablet) + "");
        logging = new LoggingInterceptor(headers, "https://api.store.example/m/api/");
    }

    /**
     * Calls overridable methods during construction, so subclass overrides must not rely on
     * subclass fields, which are not yet initialised at that point.
     */
    public AbstractRetrofitClient() {
        setHttpClient();
    }

    private void setHttpClient() {
        // Replaces the builder from the field initialiser so this call starts with an empty
        // interceptor list.
        httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        // Added after logging, and OkHttp runs application interceptors in the order added, so
        // logging sees each request before its host is rewritten.
        httpClient.addInterceptor(chain -> chain.proceed(toBackend(chain.request())));
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);

        //This method to be called always AFTER SETTING logger interceptor
        injectSSLCertificate();
        // Retrofit resolves relative endpoint paths against the base URL, while an absolute URL in
        // an endpoint annotation replaces it.
        service = new Retrofit.Builder()
                .baseUrl(getAPIBaseURL())
                .addConverterFactory(getGsonConverter())
                .client(httpClient.build())
                // Callbacks on the main thread, as Retrofit gives them on a device.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build()
                .create(getAPIServiceClass());
    }

    /**
     * Sends a request to the backend stand-in named by the system property backend.url (default
     * http://127.0.0.1:8080) in place of the host its URL names, keeping the path.
     */
    static Request toBackend(Request request) {
        HttpUrl to = HttpUrl.get(System.getProperty("backend.url", "http://127.0.0.1:8080"));
        return request.newBuilder().url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
    }

    public Converter.Factory getGsonConverter() {
        return GsonConverterFactory.create(getGson());
    }

    /**
     * Creates a new Gson on each call with the same custom adapters, so the converter and other
     * callers parse these types the same way.
     */
    public static Gson getGson() {
        Gson gson = new GsonBuilder().registerTypeAdapter(FilterCategory.class, new FilterCategoryParser())
                .registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
                .registerTypeAdapter(Filters.class, new StyleFilterRequestParser())
                .registerTypeAdapter(OrderResponse.Banking.class, new BankingTypeAdapter())
                .registerTypeAdapter(ReturnNeftResponse.Data.class, new ReturnNeftAdapter())
                .registerTypeAdapter(PaymentOptionResponse.PaymentOptions.class, new PaymentTypeAdapter())
                .create();

        return gson;
    }

    /**
     * Hook that subclasses may override to adjust the client builder before it is built; this
     * version adds nothing.
     */
    protected void injectSSLCertificate() {

    }

    /**
     * Retrofit rejects a base URL that does not end with a slash.
     */
    protected abstract String getAPIBaseURL();

    protected abstract Class<S> getAPIServiceClass();
}
