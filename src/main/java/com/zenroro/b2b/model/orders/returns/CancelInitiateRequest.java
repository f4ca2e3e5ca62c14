package com.zenroro.b2b.model.orders.returns;

import java.util.List;

/**
 * Cancels order items: the items, the reason picked, the user's comment and, for a cash order,
 * the NEFT account to refund to.
 */
public class CancelInitiateRequest {

    private List<String> cancelItemIds;
    private int reasonId;
    private String comment;
    private String neftId;

    public CancelInitiateRequest(List<String> cancelItemIds, int reasonId, String comment, String neftId) {
        this.cancelItemIds = cancelItemIds;
        this.reasonId = reasonId;
        this.comment = comment;
        this.neftId = neftId;
    }
}
