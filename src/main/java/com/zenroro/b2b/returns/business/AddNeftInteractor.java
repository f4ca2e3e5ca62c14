/*
 * Posts a NEFT account with the user's access token, then writes the id from the response onto the
 * same request object and returns that object. The caller's request is therefore changed in place.
 */
package com.zenroro.b2b.returns.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Saves a NEFT account; the result is the same account carrying the id it is saved under.
 */
public class AddNeftInteractor extends AbstractProcessor<ReturnNeftRequest, ReturnNeftRequest> {

    public AddNeftInteractor(ReturnNeftRequest request, Scheduler scheduler, Subscriber<ReturnNeftRequest> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected ReturnNeftRequest process(ReturnNeftRequest request) throws InteractionException {
        // execute comes from AbstractProcessor; its body is cast to ReturnNeftResponse, whose data
        // carries the id either as a bare value or inside an object, as ReturnNeftAdapter reads
        // it.
        ReturnNeftResponse body = (ReturnNeftResponse) execute(APPNucleus.getUiAPIClient().returnNeft(
                AuthenticationManager.getInstance().getAccessToken(), request)).body();
        // The id is set on the caller's own request object, not on a copy.
        request.setId(body.getData().id);
        return request;
    }
}
