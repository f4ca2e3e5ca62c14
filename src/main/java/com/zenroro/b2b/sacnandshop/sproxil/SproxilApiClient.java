/*
 * Keeps one lazily created Retrofit client for a product verification service, hands the service
 * interface and base URL to the base class, and forwards verification calls to the generated
 * service.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

import com.zenroro.b2b.client.AbstractRetrofitClient;

import java.util.Map;

import retrofit2.Call;

public class SproxilApiClient extends AbstractRetrofitClient<SproxilService> {
    public static SproxilApiClient instance;

    /**
     * Builds the client on the first call and returns that same object on later calls.
     */
    public static SproxilApiClient getSproxilApiInstance() {
        if (instance == null)
            return instance = new SproxilApiClient();
        return instance;
    }

    /**
     * Returned as the API base URL, read when the shared client is first made.
     */
    public static String url = "https://api.verify.example/";
    @Override
    protected Class getAPIServiceClass() {
        return SproxilService.class;
    }

    @Override
    protected String getAPIBaseURL() {
        return url;
    }

    /**
     * Returns an unexecuted Retrofit Call; nothing is sent until the caller runs execute or
     * enqueue on it.
     */
    public Call<SproxilResponse> verifyProduct(String pin, String phoneNo, String clientId, Map maps) {
        return service.getVerifyProduct(pin, phoneNo, clientId, maps);
    }
}
