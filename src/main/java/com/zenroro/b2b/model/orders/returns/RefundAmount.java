package com.zenroro.b2b.model.orders.returns;

/**
 * What a return or cancellation refunds.
 */
public class RefundAmount {

    private double totalRefund;

    public double getTotalRefund() {
        return totalRefund;
    }
}
