package com.zenroro.b2b.checkout.shipping.business;

import com.zenroro.b2b.checkout.common.BagRequestAbstract;

import java.util.List;

/**
 * Parameters of a shipping-step request: the pincode, the request body (lines, shipping methods,
 * address), whether out-of-stock lines are cleaned out, and the line and option picked for store
 * pick-up while the store list is open.
 */
public class ShippingInteractorParams extends BagRequestAbstract<ShippingRequestBody<List<ShippingRequestBody.Product>>> {

    private String pincode;
    private boolean cleanBag;
    private int positionSelectedForStorePickup;
    private int shippingOptionPosition;

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public boolean hasPincode() {
        return pincode != null && !pincode.isEmpty();
    }

    public boolean isCleanBag() {
        return cleanBag;
    }

    public void setCleanBag(boolean cleanBag) {
        this.cleanBag = cleanBag;
    }

    public int getPositionSelectedForStorePickup() {
        return positionSelectedForStorePickup;
    }

    public void setPositionSelectedForStorePickup(int positionSelectedForStorePickup) {
        this.positionSelectedForStorePickup = positionSelectedForStorePickup;
    }

    public int getShippingOptionPosition() {
        return shippingOptionPosition;
    }

    public void setShippingOptionPosition(int shippingOptionPosition) {
        this.shippingOptionPosition = shippingOptionPosition;
    }
}
