package com.zenroro.b2b.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the return options (reasons, modes, refund) of order items.
 */
public class ReturnDetails {

    List<String> returnItemIds;

    public ReturnDetails(String returnItemId) {
        this.returnItemIds = new ArrayList<>();
        this.returnItemIds.add(returnItemId);
    }
}
