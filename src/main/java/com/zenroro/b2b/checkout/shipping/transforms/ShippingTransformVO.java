/*
 * Holds the shipping step's result on top of the bag data from BagTransformAbstract, filled
 * through setters and read back through getters. Only getAddressString computes anything: it joins
 * the non-empty parts of the address in a fixed order with commas. The tracking items,
 * ready-for-shipping products and payment types are stored as the references the setters receive.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.zenroro.b2b.checkout.common.BagTransformAbstract;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.shipping.Product;

import java.util.ArrayList;

/**
 * The shipping step's result: the bag for a pincode with the delivery address, store pick-up
 * state, what must be removed before paying, and what the payment step is handed on.
 */
public class ShippingTransformVO extends BagTransformAbstract<ShippingItemVOTransform, Product> {

    private String pincode;
    /**
     * Null means no address has been set, and getAddressString then returns "".
     */
    private AccShippingAddress address;
    private boolean hasOutOfStockItems;
    private boolean allStorePickUp;
    private boolean storePickUp;
    private String removeMessage;
    private ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems;
    private ArrayList<ProductPaymentItem> readyForShipping;
    /**
     * The array is kept as the reference the setter receives, so a later change to that array
     * shows through getPaymentTypes.
     */
    private String[] paymentTypes;

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public AccShippingAddress getAddress() {
        return address;
    }

    public void setAddress(AccShippingAddress address) {
        this.address = address;
    }

    /**
     * The address on one line, or "" without an address.
     */
    public String getAddressString() {
        if (address == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The order is first line, second line, city, state, pincode: parts "A", null, "C", "" and
        // "E" give "A, C, E".
        append(builder, address.getFirstLine());
        append(builder, address.getSecondLine());
        append(builder, address.getCity());
        append(builder, address.getState());
        append(builder, address.getPincode());
        return builder.toString();
    }

    private static void append(StringBuilder builder, String part) {
        // Null and empty parts are skipped entirely, so no doubled separators appear.
        if (part != null && !part.isEmpty()) {
            // The separator goes before every part but the first, so the result never has a
            // leading or trailing comma.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part);
        }
    }

    public boolean isHasOutOfStockItems() {
        return hasOutOfStockItems;
    }

    public void setHasOutOfStockItems(boolean hasOutOfStockItems) {
        this.hasOutOfStockItems = hasOutOfStockItems;
    }

    public boolean isAllStorePickUp() {
        return allStorePickUp;
    }

    public void setAllStorePickUp(boolean allStorePickUp) {
        this.allStorePickUp = allStorePickUp;
    }

    public boolean isStorePickUp() {
        return storePickUp;
    }

    public void setStorePickUp(boolean storePickUp) {
        this.storePickUp = storePickUp;
    }

    public String getRemoveMessage() {
        return removeMessage;
    }

    public void setRemoveMessage(String removeMessage) {
        this.removeMessage = removeMessage;
    }

    public ArrayList<EcommerceTrackingOrderItem> getEcommerceTrackingOrderItems() {
        return ecommerceTrackingOrderItems;
    }

    public void setEcommerceTrackingOrderItems(ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems) {
        this.ecommerceTrackingOrderItems = ecommerceTrackingOrderItems;
    }

    public ArrayList<ProductPaymentItem> getReadyForShipping() {
        return readyForShipping;
    }

    public void setReadyForShipping(ArrayList<ProductPaymentItem> readyForShipping) {
        this.readyForShipping = readyForShipping;
    }

    public String[] getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(String[] paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
}
