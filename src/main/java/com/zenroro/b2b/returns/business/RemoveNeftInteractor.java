/*
 * Removes a saved NEFT account, given only its id, using the user's access token, and passes on
 * the response body as a ReturnNeftRequest. The input is the id string and the output is the
 * account object.
 */
package com.zenroro.b2b.returns.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Removes a saved NEFT account by its id; the answer is the account removed.
 */
public class RemoveNeftInteractor extends AbstractProcessor<ReturnNeftRequest, String> {

    public RemoveNeftInteractor(String neftId, Scheduler scheduler, Subscriber<ReturnNeftRequest> subscriber) {
        super(neftId, scheduler, subscriber);
    }

    @Override
    protected ReturnNeftRequest process(String neftId) throws InteractionException {
        // The token is read when the call runs, so the current session's token is sent.
        return (ReturnNeftRequest) execute(APPNucleus.getUiAPIClient().removeNeft(
                AuthenticationManager.getInstance().getAccessToken(), neftId)).body();
    }
}
