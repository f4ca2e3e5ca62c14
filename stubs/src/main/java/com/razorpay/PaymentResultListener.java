// Stand-in for Razorpay: hears how a payment ended.
package com.razorpay;

/**
 * A payment id on success; a code and description on failure.
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
