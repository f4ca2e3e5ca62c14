/*
 * Response model for placing an order. Data holds the order id, status, redirect URLs and a
 * Transaction, which in turn holds the Banking details that BankingTypeAdapter fills. Data's
 * shortcut getters reach through transactions and banking to the gateway name, the parameter map
 * and the razorpay key. Banking exposes most of its fields publicly so the adapter can assign them
 * directly, while requestParameters and params go through setters.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.HashMap;

public class OrderResponse extends BaseResponseModel<OrderResponse.Data> {

    public static final class Data {
        private String orderId;
        private String status;
        /**
         * A single Transaction object despite the plural name, returned by getTransactions and
         * used by the shortcut getters below.
         */
        private Transaction transactions;
        private String successRedirectUrl;
        private String failureRedirectUrl;
        /**
         * Defaults to 0 when the response omits it, so isOutOfStockStatus then returns false.
         */
        private int statusCode;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public Transaction getTransactions() {
            return transactions;
        }

        public String getSuccessRedirectUrl() {
            return successRedirectUrl;
        }

        public String getFailureRedirectUrl() {
            return failureRedirectUrl;
        }

        public boolean isOutOfStockStatus() {
            return statusCode == 400;
        }

        /**
         * This getter and the two below need both transactions and banking to be non-null;
         * otherwise they throw NullPointerException.
         */
        public String getRequestedPG() {
            return this.getTransactions().getBanking().requestedPG;
        }

        /**
         * Non-null only when the adapter parsed parameters for paytm or razorpay.
         */
        public HashMap<String, String> getParam() {
            return this.getTransactions().getBanking().getParams();
        }

        public String getRazorPayKey() {
            return this.getTransactions().getBanking().getRazorPayKey();
        }
    }

    public static final class Transaction {
        private Banking banking;
        private String nnnowcash;
        private String voucher;

        public String getVoucher() {
            return voucher;
        }

        public Banking getBanking() {
            return banking;
        }

        public String getNnnowcash() {
            return nnnowcash;
        }
    }
    public static class WalletInfo {
        public String pgPName;
        public String pgPValue;
    }
    public static class WalletParams {
        public String key;
        public WalletInfo info;
    }
    public static final class Banking {

        public  String status;
        public  String amount;
        public  String createdDateTime;
        public  String requestedPG;
        public  String paymentTypeCode;
        public  String transactionId;
        public  String requestURL;
        /**
         * Set by the adapter only for the payu gateway, and null for every other gateway.
         */
        private PaymentGateWayArguments requestParameters;
        /**
         * Set by the adapter only for paytm and razorpay, and only when requestParameters is a
         * JSON object.
         */
        private HashMap<String,String> params;
        /**
         * URL-encoded form body built from params, filled only for paytm. It is null for other
         * gateways and when encoding fails.
         */
        public String postData;
        public String razorPayKey;

        public String getRazorPayKey() {
            return razorPayKey;
        }

        public void setRazorPayKey(String razorPayKey) {
            this.razorPayKey = razorPayKey;
        }

        public PaymentGateWayArguments getRequestParameters() {
            return requestParameters;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getStatus() {
            return status;
        }

        public String getPaymentTypeCode() {
            return paymentTypeCode;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getRequestURL() {
            return requestURL;
        }

        public String getRequestedPG() {
            return requestedPG;
        }

        public String getAmount() {
            return amount;
        }

        public HashMap<String,String> getParams() {
            return params;
        }

        /**
         * False for both a null and an empty map.
         */
        public boolean hasParams() {
            return params != null && !params.isEmpty();
        }

        public void setRequestParameters(PaymentGateWayArguments requestParameters) {
            this.requestParameters = requestParameters;
        }

        public void setParams(HashMap<String, String> params) {
            this.params = params;
        }
    }
}
