package com.zenroro.b2b.checkout.mybag;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformAbstract;
import com.zenroro.b2b.model.mybag.Product;

/**
 * The bag screen's result: its lines, totals, count and applicable promotions.
 */
public class MyBagVOTransform<T extends BagItemAbstract> extends BagTransformAbstract<T, Product> {
}
