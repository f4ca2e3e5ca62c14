/*
 * Holds one order's analytics data (amounts, coupon, pincode and line items) and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must read
 * and write fields in exactly the same sequence, and CREATOR rebuilds instances through that
 * constructor. getContentTypeString derives a single label from the items' brand names.
 */
package com.prisarel.lib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EcommerceTrackingArguments implements Parcelable {
    String orderId;
    double orderAmount;
    double tax;
    double shipping;
    String coupon;
    /**
     * Package-private so AppsFlyerManager.trackCheckout can read it directly.
     */
    List<EcommerceTrackingOrderItem> items;
    double subTotal;
    double discount;
    boolean isCouponCodeApplied;
    String pincode;

    /**
     * Takes discount before subTotal, while the parcel stores subTotal before discount; match each
     * argument by name, not by position.
     */
    public EcommerceTrackingArguments(String orderId, double orderAmount, double tax, double shipping, String coupon, List<EcommerceTrackingOrderItem> items, double discount, double subTotal, boolean isCouponCodeApplied, String pincode) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.tax = tax;
        this.shipping = shipping;
        this.coupon = coupon;
        this.items = items;
        this.discount = discount;
        this.subTotal = subTotal;
        this.isCouponCodeApplied = isCouponCodeApplied;
        this.pincode = pincode;
    }

    /**
     * Reads values in the exact sequence writeToParcel writes them; reordering either method alone
     * shifts every later field.
     */
    protected EcommerceTrackingArguments(Parcel in) {
        orderId = in.readString();
        orderAmount = in.readDouble();
        tax = in.readDouble();
        shipping = in.readDouble();
        coupon = in.readString();
        // Items are rebuilt through EcommerceTrackingOrderItem.CREATOR, so that class must be
        // Parcelable in the same way.
        items = in.createTypedArrayList(EcommerceTrackingOrderItem.CREATOR);
        subTotal = in.readDouble();
        discount = in.readDouble();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isCouponCodeApplied = in.readByte() != 0;
        pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeDouble(orderAmount);
        dest.writeDouble(tax);
        dest.writeDouble(shipping);
        dest.writeString(coupon);
        // writeTypedList pairs with createTypedArrayList on the read side.
        dest.writeTypedList(items);
        dest.writeDouble(subTotal);
        dest.writeDouble(discount);
        dest.writeByte((byte) (isCouponCodeApplied ? 1 : 0));
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; both its methods
     * delegate to the Parcel constructor or a plain array.
     */
    public static final Creator<EcommerceTrackingArguments> CREATOR = new Creator<EcommerceTrackingArguments>() {
        @Override
        public EcommerceTrackingArguments createFromParcel(Parcel in) {
            return new EcommerceTrackingArguments(in);
        }

        @Override
        public EcommerceTrackingArguments[] newArray(int size) {
            return new EcommerceTrackingArguments[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String revenueId) {
        this.orderId = revenueId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getShipping() {
        return shipping;
    }

    public void setShipping(double shipping) {
        this.shipping = shipping;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String couponCode) {
        this.coupon = couponCode;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isCouponCodeApplied() {
        return isCouponCodeApplied;
    }

    public void setCouponCodeApplied(boolean couponCodeApplied) {
        isCouponCodeApplied = couponCodeApplied;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public List<EcommerceTrackingOrderItem> getItems() {
        return items;
    }

    public void setItems(List<EcommerceTrackingOrderItem> items) {
        this.items = items;
    }

    /**
     * Joins item brand names with "_" in list order: brands "A" and "B" give "A_B", and no items
     * give "". While the result is still empty, the next brand replaces it instead of being
     * appended, so empty brand names at the front add no underscore.
     */
    public String getContentTypeString() {
        String contentType = "";
        for (EcommerceTrackingOrderItem item : items) {
            if (contentType.isEmpty()) {
                contentType = item.brandName;
            } else {
                contentType = contentType + "_" + item.brandName;
            }
        }
        return contentType;
    }
}
