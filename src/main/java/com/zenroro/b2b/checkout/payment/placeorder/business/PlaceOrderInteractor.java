/*
 * Runs the place-order API call through AbstractProcessor and keeps the service's own error
 * message and type when the server rejects the order. process clears the shared
 * serviceErrorMessage and serviceErrorType fields, executes the call and returns the body.
 * checkSuccess records those fields from a resolved server error before throwing it, and
 * propogateError rebuilds type-9 errors from the recorded values.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public class PlaceOrderInteractor extends AbstractProcessor<OrderResponse, PlaceOrderParam> {

    public PlaceOrderInteractor(PlaceOrderParam param, Scheduler scheduler, Subscriber<OrderResponse> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected OrderResponse process(PlaceOrderParam param) throws InteractionException {
        // Cleared on each call so a message from an earlier order attempt cannot be attached to a
        // later error.
        serviceErrorMessage = "";
        serviceErrorType = "";
        return (OrderResponse) execute(APPNucleus.getUiAPIClient().placeOrder(param)).body();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {

        // A null result means no server error was recognised, so the base class check decides
        // success.
        InteractionException interactionException = Utils.resolveServerError(response, true);
        if (interactionException != null) {
            serviceErrorType = interactionException.getServiceErrorType();
            serviceErrorMessage = interactionException.getMessage();
            throw interactionException;
        }

        return super.checkSuccess(response);
    }

    @Override
    protected void propogateError(Exception exception) {
        // type 9: service error, rethrown with the message captured in checkSuccess
        if (((InteractionException) exception).getType() == 9) {
            // The stored message is empty if checkSuccess captured nothing during this call.
            InteractionException innerException = new InteractionException(serviceErrorMessage, 9);
            innerException.setServiceErrorType(serviceErrorType);
            // Exceptions.propagate wraps the checked exception so it can be thrown without a
            // throws clause.
            throw Exceptions.propagate(innerException);
        } else {
            super.propogateError(exception);
        }
    }
}
