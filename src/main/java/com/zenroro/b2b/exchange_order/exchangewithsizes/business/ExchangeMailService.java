package com.zenroro.b2b.exchange_order.exchangewithsizes.business;

import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The exchange mail API, relative to ExchangeInitiateClient's base URL: it mails an exchange
 * request to customer care.
 */
public interface ExchangeMailService {

    @POST("mail/trigger")
    Call<ExchangeInitiateResponse> getMailTriggerResponse(@Body MailTriggerExchangeRequest request);
}
