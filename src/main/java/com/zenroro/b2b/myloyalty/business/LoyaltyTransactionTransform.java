/*
 * Represents one page of transaction history: its page number, the total page and item counts, and
 * that page's items. The presenter compares pageNumber with totalPages to decide on loading more,
 * and treats pageNumber 1 as a reason to scroll to the top.
 */
package com.zenroro.b2b.myloyalty.business;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyTransactionTransform {

    int totalPages;
    int totalItems;
    int pageNumber;

    /**
     * Starts as an empty list, so the getter returns null only after a null list is set.
     */
    List<LoyaltyTransactionItem> loyaltyTransactionItems = new ArrayList<>();

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<LoyaltyTransactionItem> getLoyaltyTransactionItems() {
        return loyaltyTransactionItems;
    }

    public void setLoyaltyTransactionItems(List<LoyaltyTransactionItem> loyaltyTransactionItems) {
        this.loyaltyTransactionItems = loyaltyTransactionItems;
    }

}
