package com.zenroro.b2b.pdp.recentlyviewed.business;

/**
 * Asks for one page of the account's recently viewed styles.
 */
public class RecentlyViewedBody {

    private final int pageNumber;
    private final int pageSize;

    public RecentlyViewedBody(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
