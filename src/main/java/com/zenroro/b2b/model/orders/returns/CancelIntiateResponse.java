package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of a cancellation; a 2xx answer means the items were cancelled.
 */
public class CancelIntiateResponse extends BaseResponseModel<Object> {
}
