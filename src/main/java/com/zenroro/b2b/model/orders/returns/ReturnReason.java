package com.zenroro.b2b.model.orders.returns;

/**
 * A reason the user can give for a return or cancellation.
 */
public class ReturnReason {

    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
