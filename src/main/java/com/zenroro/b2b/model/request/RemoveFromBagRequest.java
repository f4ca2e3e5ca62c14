/*
 * Request listing bag items to remove. The single-item constructor wraps its item in a new
 * one-element list, while the list constructor stores the caller's list as given.
 */
package com.zenroro.b2b.model.request;

import java.util.ArrayList;
import java.util.List;

public class RemoveFromBagRequest {
    List<RemoveItem> products;

    public RemoveFromBagRequest(List<RemoveItem> removefromBagItems) {
        this.products = removefromBagItems;
    }

    public RemoveFromBagRequest(RemoveItem removefromBagItem) {
        List<RemoveItem> removeItems = new ArrayList<>();
        removeItems.add(removefromBagItem);
        this.products = removeItems;
    }
}
