package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the cancellation details call: the reasons, refund and NEFT accounts that apply.
 */
public class CancelResponse extends BaseResponseModel<OrderReturns> {
}
