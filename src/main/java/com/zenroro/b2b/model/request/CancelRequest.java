/*
 * Request naming item ids to cancel. The single-id constructor wraps its id in a new one-element
 * list, while the other keeps the caller's list itself.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;
import java.util.List;

public class CancelRequest {
    List<String> cancelItemIds;

    public CancelRequest(List<String> cancelItemIds) {
        this.cancelItemIds = cancelItemIds;
    }

    public CancelRequest(String cancelItemId) {
        this.cancelItemIds = new ArrayList<>();
        this.cancelItemIds.add(cancelItemId);
    }
}
