package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.MyBagResponseAbstract;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.mybag.Product;

/**
 * Answer of the bag calls: the bag with its lines, totals, promotions and message.
 */
public class MyBagResponse extends BaseResponseModel<MyBagResponseAbstract<Product>> {
}
