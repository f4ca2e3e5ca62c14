package com.zenroro.b2b.model.orders.returns;

/**
 * The outcome of returning one item: the item and the return opened for it.
 */
public class ReturnResponse {

    public String itemId;
    public String returnId;
}
