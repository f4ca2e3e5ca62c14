/*
 * Gives the exchange screens one shared Retrofit client whose service sends a mail-trigger
 * exchange request. The two overrides hand the base class the service interface and the base URL.
 * The base class then exposes the built service as service, which initiateExchangeOnSubmit calls.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.business;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import retrofit2.Call;

public class ExchangeInitiateClient extends AbstractRetrofitClient<ExchangeMailService>{
    private static ExchangeInitiateClient instance;

    private ExchangeInitiateClient() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards; the
     * private constructor leaves this as the only way to get one.
     */
    public static ExchangeInitiateClient getExchangeInitiateClient() {
        if (instance == null) {
            instance = new ExchangeInitiateClient();
        }
        return instance;
    }
    @Override
    protected Class<ExchangeMailService> getAPIServiceClass() {
        return ExchangeMailService.class;

    }

    @Override
    protected String getAPIBaseURL() {
        return "https://api.nnnow.com/m/mobapi/";
    }

    /**
     * Returns the Call without running it, so the caller chooses to execute or enqueue it and must
     * handle the ExchangeInitiateResponse or the failure itself.
     */
    public Call<ExchangeInitiateResponse> initiateExchangeOnSubmit(MailTriggerExchangeRequest exchangeInitiateRequest) {
        return service.getMailTriggerResponse(exchangeInitiateRequest);
    }

}
