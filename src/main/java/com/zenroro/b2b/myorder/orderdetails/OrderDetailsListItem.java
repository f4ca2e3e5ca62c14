package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcelable;

/**
 * One row of the order details list: a consignment title or a product.
 */
public interface OrderDetailsListItem extends Parcelable {
}
