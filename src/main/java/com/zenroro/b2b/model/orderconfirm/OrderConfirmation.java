package com.zenroro.b2b.model.orderconfirm;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the order confirmation call: the order and the status it has reached.
 */
public class OrderConfirmation extends BaseResponseModel<OrderConfirmation.Data> {

    public static class Data {
        public String orderId;
        public String orderStatus;
    }
}
