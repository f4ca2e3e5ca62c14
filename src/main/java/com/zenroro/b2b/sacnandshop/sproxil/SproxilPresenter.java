package com.zenroro.b2b.sacnandshop.sproxil;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a product's verification code and the user's phone to the Sproxil verify API, with the
 * client id from remote config, and tells the scan screen the answer under MESSAGE: SUCCESS for a
 * genuine product, FAIL for any other answer or no answer.
 */
public class SproxilPresenter {

    public void load(SproxilRequest request) {
        SproxilApiClient.getSproxilApiInstance()
                .verifyProduct(request.getPin(), request.getPhoneNo(), AppFirebaseManager.getInstance().getSproxilDetails(), new HashMap<String, String>())
                .enqueue(new Callback<SproxilResponse>() {
                    @Override
                    public void onResponse(Call<SproxilResponse> call, Response<SproxilResponse> response) {
                        SproxilResponse body = response.body();
                        if (response.isSuccessful() && body != null && "success".equalsIgnoreCase(body.getStatus())) {
                            dispatch("SUCCESS", body.getMessage());
                        } else {
                            dispatch("FAIL", body != null ? body.getMessage() : "Sorry! something went wrong. Please try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call<SproxilResponse> call, Throwable t) {
                        dispatch("FAIL", "Sorry! not able to connect to our servers. Please try after a bit.");
                    }
                });
    }

    private void dispatch(String type, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", message);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(type, bundle));
    }
}
