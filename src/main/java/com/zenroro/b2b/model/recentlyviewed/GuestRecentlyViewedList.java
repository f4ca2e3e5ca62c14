package com.zenroro.b2b.model.recentlyviewed;

import java.util.List;

/**
 * The styles a guest viewed on this device, newest first, to be listed as products.
 */
public class GuestRecentlyViewedList {

    private List<String> styleIds;

    public GuestRecentlyViewedList(List<String> styleIds) {
        this.styleIds = styleIds;
    }
}
