package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the exchange mail call; a 2xx answer means the request was mailed.
 */
public class ExchangeInitiateResponse extends BaseResponseModel<Object> {
}
