/*
 * Bundle of everything the place-order request sends: address, bin number, payment details,
 * per-product shipping items, price overview, payment-mode pricing, loyalty data, payment-based
 * details and a promotion-constraint flag. PlaceOrderInteractor passes the object unchanged to the
 * API client's placeOrder call. Its fields are final and have no getters in this class.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;

import java.util.List;

public class PlaceOrderParam {

    private final String addressId;
    private final String binNumber;
    private final PaymentDetails paymentDetails;
    private final List<ProductPaymentItem> productsShippingDetails;
    private final OverView pricingDetails;
    private final PricingOverallPaymentDetails pricingOverallPaymentDetails;
    private final LoyaltyDetails loyaltyDetails;
    private final PaymentBasedDetails paymentBasedDetails;
    private final boolean isPromotionPaymentConstraintSupported;

    /**
     * Stores the given references without copying them, so later changes to the caller's product
     * list or detail objects show up here.
     */
    public PlaceOrderParam(String addressId, String binNumber, PaymentDetails paymentDetails,
                           List<ProductPaymentItem> productsShippingDetails, OverView pricingDetails,
                           PricingOverallPaymentDetails pricingOverallPaymentDetails,
                           LoyaltyDetails loyaltyDetails, PaymentBasedDetails paymentBasedDetails, boolean isPromotionPaymentConstraintSupported) {
        this.addressId = addressId;
        this.binNumber = binNumber;
        this.paymentDetails = paymentDetails;
        this.productsShippingDetails = productsShippingDetails;
        this.pricingDetails = pricingDetails;
        this.pricingOverallPaymentDetails = pricingOverallPaymentDetails;
        this.loyaltyDetails = loyaltyDetails;
        this.paymentBasedDetails = paymentBasedDetails;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
    }
}
