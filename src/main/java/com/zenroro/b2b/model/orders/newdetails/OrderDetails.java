package com.zenroro.b2b.model.orders.newdetails;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the order details call: the order.
 */
public class OrderDetails extends BaseResponseModel<Data> {
}
