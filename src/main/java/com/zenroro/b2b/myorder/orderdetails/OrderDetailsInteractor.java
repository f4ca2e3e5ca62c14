/*
 * process runs on the scheduler given to the constructor and makes one call for the order. The
 * call carries the order id and the current access token, and the response's data is wrapped into
 * the view object that goes to the subscriber.
 */
package com.zenroro.b2b.myorder.orderdetails;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.newdetails.OrderDetails;
import com.zenroro.b2b.service.AuthenticationManager;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads one order of the signed-in user by its id and turns it into an OrderDetailsVO.
 */
public class OrderDetailsInteractor extends AbstractProcessor<OrderDetailsVO, String> {

    public OrderDetailsInteractor(String orderId, Scheduler scheduler, Subscriber<OrderDetailsVO> subscriber) {
        super(orderId, scheduler, subscriber);
    }

    @Override
    protected OrderDetailsVO process(String orderId) throws InteractionException {
        // execute runs the call through the base class, and its response body is read as
        // OrderDetails.
        OrderDetails body = (OrderDetails) execute(APPNucleus.getUiAPIClient().getOrderDetails(orderId,
                AuthenticationManager.getInstance().getAccessToken())).body();
        return new OrderDetailsVO(body.getData());
    }
}
