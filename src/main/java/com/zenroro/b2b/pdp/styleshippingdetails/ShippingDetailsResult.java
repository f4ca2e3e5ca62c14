/*
 * Wraps a shipping and store details response and answers questions about each mode from its data.
 * Delivery modes are looked up by key in deliveryDetails. Store pick-up needs both the STOREPICK
 * method and at least one fulfilment centre. The two incentive methods format the store pick-up
 * incentive through ShippingTransformer.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import com.zenroro.b2b.checkout.shipping.business.ShippingTransformer;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

/**
 * The delivery options of one size at one pincode, keyed "sdd", "ndd", "standard" and
 * "STOREPICK" as the server names them.
 */
public class ShippingDetailsResult {

    /**
     * ShippingDetailsInteractor builds a result only when the response and its data are non-null.
     * Every method here reads details.data.
     */
    private final ShippingAndStoreDetails details;

    public ShippingDetailsResult(ShippingAndStoreDetails details) {
        this.details = details;
    }

    public ShippingAndStoreDetails getDetails() {
        return details;
    }

    private boolean isAvailable(String mode) {
        ShippingAndStoreDetails.DeliveryMode deliveryMode = details.data.deliveryDetails.get(mode);
        // A key missing from the map counts as unavailable, so "ndd" absent gives false rather
        // than an error.
        return deliveryMode != null && deliveryMode.available;
    }

    public boolean isSameDayaDelivery() {
        return isAvailable("sdd");
    }

    public boolean isNextDayDelivery() {
        return isAvailable("ndd");
    }

    public boolean isStandardDelivery() {
        return isAvailable("standard");
    }

    public boolean hasStores() {
        // Both conditions must hold. For example, STOREPICK listed with zero fulfilment centres
        // gives false.
        return details.data.availableShippingMethods.contains("STOREPICK") && getStoreCount() > 0;
    }

    public int getStoreCount() {
        // Counts every fulfilment centre returned, with no filtering.
        return details.data.fulfillmentCenters.size();
    }

    public int getAdditionalDiscountVisibilityWildcraft() {
        // Both incentive methods format the same incentive first, so the visibility and the text
        // come from one value.
        return ShippingTransformer.additionalDiscountVisibility(ShippingTransformer.getFormattedEligibleIncentive(details.data.storePickUpIncentive));
    }

    public CharSequence getEligibleStorePickIncentiveWildcraft() {
        return ShippingTransformer.getFormattedStorePick(ShippingTransformer.getFormattedEligibleIncentive(details.data.storePickUpIncentive));
    }
}
