/*
 * Chooses one of two calls with ReturnArguments.isCancel: cancel details or return details for the
 * item, both sent with the access token. Either response body is wrapped together with the
 * original arguments in a ReturnsVO. Later steps of the flow read that object for reasons, methods
 * and NEFT data. Each run makes exactly one request.
 */
package com.zenroro.b2b.returns.business;

import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.request.CancelRequest;
import com.zenroro.b2b.model.request.ReturnDetails;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads what a cancel or a return of one item offers (reasons, return methods, refund, NEFT
 * accounts) as a ReturnsVO.
 */
public class ReturnDetailsInteractor extends AbstractProcessor<ReturnsVO, ReturnArguments> {

    public ReturnDetailsInteractor(ReturnArguments arguments, Scheduler scheduler, Subscriber<ReturnsVO> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected ReturnsVO process(ReturnArguments arguments) throws InteractionException {
        // Connector and token are fetched once and shared by both branches.
        UIRetrofitConnector connector = APPNucleus.getUiAPIClient();
        String token = AuthenticationManager.getInstance().getAccessToken();
        if (arguments.isCancel()) {
            // The two endpoints take their arguments in different orders: here the flag comes
            // first and the token last, while in the return call the request comes first.
            CancelResponse body = (CancelResponse) execute(connector.getOrderCancelDetails(true,
                    new CancelRequest(arguments.getItemId()), token)).body();
            // The VO is built from the response and the arguments together, so the item and flow
            // kind travel on with it.
            return new ReturnsVO(body, arguments);
        }
        OrderReturns body = (OrderReturns) execute(connector.getOrderReturnDetails(
                new ReturnDetails(arguments.getItemId()), true, token)).body();
        return new ReturnsVO(body, arguments);
    }
}
