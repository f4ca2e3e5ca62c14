package com.zenroro.b2b.model.orders.returns;

/**
 * The outcome of returning one item: the item and the return opened for it.
 */
public class ReturnResponse {

    private String itemId;
    private String returnId;
}
