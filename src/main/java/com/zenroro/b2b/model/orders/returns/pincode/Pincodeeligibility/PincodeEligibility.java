/*
 * Data holder that pairs a return-availability flag with a list of shipping addresses. The flag is
 * a boxed Boolean, so it may be null, while the address list starts empty.
 */
package com.zenroro.b2b.model.orders.returns.pincode.Pincodeeligibility;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.util.ArrayList;
import java.util.List;

public class PincodeEligibility
{
    private Boolean returnAvailability;

    /**
     * Starts as an empty list so callers can iterate it without a null check. setShippingAddress
     * replaces the list as given, and that can include null.
     */
    private List<AccShippingAddress> shippingAddress = new ArrayList<>();

    public Boolean getReturnAvailability() {
        return returnAvailability;
    }

    public void setReturnAvailability(Boolean returnAvailability) {
        this.returnAvailability = returnAvailability;
    }

    public List<AccShippingAddress> getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(List<AccShippingAddress> shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
