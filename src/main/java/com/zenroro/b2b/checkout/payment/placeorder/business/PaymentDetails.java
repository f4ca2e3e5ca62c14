package com.zenroro.b2b.checkout.payment.placeorder.business;

import java.util.List;

/**
 * How an order is paid: one entry per payment mode used (for example a card and loyalty points).
 */
public class PaymentDetails {

    private final List<Payment> payments;

    public PaymentDetails(List<Payment> payments) {
        this.payments = payments;
    }

    /**
     * An amount paid with one payment type, through the given gateway (null when none).
     */
    public static class Payment {

        private final double amount;
        private final String paymentTypeCode;
        private final PaymentDetail paymentDetail;
        private final String requestedPG;

        public Payment(double amount, String paymentTypeCode, PaymentDetail paymentDetail, String requestedPG) {
            this.amount = amount;
            this.paymentTypeCode = paymentTypeCode;
            this.paymentDetail = paymentDetail;
            this.requestedPG = requestedPG;
        }
    }

    /**
     * Details of one payment: whether to save the card, a saved card's gateway code and token,
     * the option's description and its bank or card type code.
     */
    public static class PaymentDetail {

        private final boolean saveForNextTransaction;
        private final String pgCode;
        private final String cardToken;
        private final String description;
        private final String code;

        public PaymentDetail(boolean saveForNextTransaction, String pgCode, String cardToken, String description, String code) {
            this.saveForNextTransaction = saveForNextTransaction;
            this.pgCode = pgCode;
            this.cardToken = cardToken;
            this.description = description;
            this.code = code;
        }
    }
}
