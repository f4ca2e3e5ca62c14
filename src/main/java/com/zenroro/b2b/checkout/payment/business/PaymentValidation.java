package com.zenroro.b2b.checkout.payment.business;

/**
 * Reports a gateway payment back to the server: the order's transaction and the gateway's
 * payment id.
 */
public class PaymentValidation {

    private String transactionId;
    private RequestParameter requestParameters;

    public PaymentValidation(String transactionId, RequestParameter requestParameters) {
        this.transactionId = transactionId;
        this.requestParameters = requestParameters;
    }

    /**
     * The gateway's own id of the payment.
     */
    public static class RequestParameter {

        private String paymentId;

        public RequestParameter(String paymentId) {
            this.paymentId = paymentId;
        }
    }
}
