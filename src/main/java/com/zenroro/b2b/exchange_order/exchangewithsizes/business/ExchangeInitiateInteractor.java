/*
 * Runs the exchange mail call as a processor job: the constructor passes the request, scheduler
 * and subscriber to AbstractProcessor, which later calls process with that request; process builds
 * the call from ExchangeInitiateClient's shared client, runs it through execute and returns the
 * answer's body.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.business;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Sends one exchange request mail through ExchangeInitiateClient.
 */
public class ExchangeInitiateInteractor extends AbstractProcessor<ExchangeInitiateResponse, MailTriggerExchangeRequest> {

    public ExchangeInitiateInteractor(MailTriggerExchangeRequest request, Scheduler scheduler,
                                      Subscriber<ExchangeInitiateResponse> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected ExchangeInitiateResponse process(MailTriggerExchangeRequest request) throws InteractionException {
        // Any InteractionException from execute reaches the caller unchanged, since process
        // declares it and catches nothing.
        return (ExchangeInitiateResponse) execute(ExchangeInitiateClient.getExchangeInitiateClient()
                .initiateExchangeOnSubmit(request)).body();
    }
}
