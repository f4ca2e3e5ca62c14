/*
 * Carries a placed order and the option it is paid by as ORDER_PLACED_EVENT. Both travel in final
 * fields read through getters; launchGateway reads the order to pick the gateway and the option to
 * add card details.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * ORDER_PLACED_EVENT: the placed order with the payment option it was paid by.
 */
public class OrderPlacedEvent extends CoreEvent {

    private final OrderResponse.Data order;
    private final PaymentListTransformAbstract paymentOption;

    public OrderPlacedEvent(OrderResponse.Data order, PaymentListTransformAbstract paymentOption, int paymentType) {
        // The type is fixed and the extras bundle is null, so listeners must cast to this class to
        // reach the order.
        super("ORDER_PLACED_EVENT", null);
        this.order = order;
        this.paymentOption = paymentOption;
    }

    public OrderResponse.Data getOrder() {
        return order;
    }

    public PaymentListTransformAbstract getPaymentOption() {
        return paymentOption;
    }
}
