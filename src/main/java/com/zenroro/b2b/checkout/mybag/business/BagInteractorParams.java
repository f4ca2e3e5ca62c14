package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

import java.util.List;

/**
 * Parameters of a bag request: the coupon and the lines to change travel in the request body.
 */
public class BagInteractorParams extends BagRequestAbstract<BagRequestBodyAbstract<List<ShippingRequestBody.Product>>> {
}
