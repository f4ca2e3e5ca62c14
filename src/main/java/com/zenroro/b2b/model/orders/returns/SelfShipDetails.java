/*
 * Pairs an account shipping address with an fcId string for self-shipped returns; both are null
 * until their setters run.
 */
package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class SelfShipDetails {
    private AccShippingAddress addressDetails;
    private String fcId;

    public AccShippingAddress getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(AccShippingAddress addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getFcId() {
        return fcId;
    }

    public void setFcId(String fcId) {
        this.fcId = fcId;
    }
}
