package com.zenroro.b2b.sacnandshop.sproxil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * The Sproxil product verification API, relative to the URL SproxilApiClient is given.
 */
public interface SproxilService {

    /**
     * Checks the PIN printed on a product for the given phone number; headers carries the extra
     * headers the verification service asks for.
     */
    @GET("verify")
    Call<SproxilResponse> getVerifyProduct(@Query("pin") String pin,
                                           @Query("phoneNo") String phoneNo,
                                           @Query("clientId") String clientId,
                                           @HeaderMap Map<String, String> headers);
}
