package com.zenroro.b2b.myloyalty.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the loyalty transactions call: one page of transactions and the paging totals.
 */
public class LoyaltyTransactionResponse extends BaseResponseModel<LoyaltyTransactionResponse.Data> {

    public static class Data {

        private int pageNumber;
        private int totalPages;
        private int totalItems;
        private List<Transaction> transactions;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    /**
     * One purchase or redemption: the store, the bill date, the points earned (positive) or
     * burned (negative) and the balance after it.
     */
    public static class Transaction {

        private String purchasedFrom;
        private String billingDate;
        private double points;
        private double loyaltyBalance;

        public String getPurchasedFrom() {
            return purchasedFrom;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public double getPoints() {
            return points;
        }

        public double getLoyaltyBalance() {
            return loyaltyBalance;
        }
    }
}
