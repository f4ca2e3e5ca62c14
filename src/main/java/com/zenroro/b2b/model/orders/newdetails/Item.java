/*
 * Describes one ordered item: its ids, product, price figures, delivery text, state lists,
 * eligibility flags and exchange details. It implements Parcelable so it can be passed between
 * Android components, and the Parcel constructor and writeToParcel must keep the same field order,
 * since values are read back in the order they were written.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Item implements Parcelable {
    private String itemId;
    private String returnId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    /**
     * Takes an int but stores a double, so passing 15 later reads back as 15.0.
     */
    public void setDiscountInPercentage(int discountInPercentage) {
        this.discountInPercentage = discountInPercentage;
    }

    public boolean getEligibleForReturn() {
        return eligibleForReturn;
    }

    public String getItemDeliveryDateInfo() {
        return itemDeliveryDateInfo;
    }

    public void setItemDeliveryDateInfo(String itemDeliveryDateInfo) {
        this.itemDeliveryDateInfo = itemDeliveryDateInfo;
    }

    private Product product;
    private float price;
    private float discountedPrice;
    private double discountInPercentage;
    private boolean eligibleForReturn;
    private String itemDeliveryDateInfo;

    /**
     * Returns the stored itemDeliveryStates list itself, so changes a caller makes show up in this
     * item.
     */
    public List<Object> getStates() {

        return itemDeliveryStates;
    }

    public void setStates(List<Object> states) {
        this.itemDeliveryStates = states;
    }

    /**
     * The elements are untyped Object values, so callers must check and cast each element.
     */
    private List<Object> itemDeliveryStates;

    /**
     * Reads the itemReturnStatesDetails field, and setItemReturnStatus writes it, whatever the
     * method names suggest.
     */
    public List<Object> getItemReturnStatus() {
        return itemReturnStatesDetails;
    }

    public void setItemReturnStatus(List<Object> itemReturnStatus) {
        this.itemReturnStatesDetails = itemReturnStatus;
    }

    private List<Object> itemReturnStatesDetails;
    private boolean eligibleForCancellation;

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public boolean getEligibleForCancellation() {
        return eligibleForCancellation;
    }

    public float getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * Android uses this to rebuild items from a Parcel and to size arrays of them; every slot in
     * the array from newArray starts as null.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * Reads eight values in the exact order writeToParcel writes them. The product and
     * exchangeDetails are read with their own class loaders so that the nested Parcelable classes
     * resolve. Fields that are never written, such as the eligibility flags and the state lists,
     * keep their defaults (false or null) after a round trip.
     */
    public Item(Parcel in) {
        itemId = in.readString();
        returnId = in.readString();
        price = in.readFloat();
        discountedPrice = in.readFloat();
        discountInPercentage = in.readDouble();
        itemDeliveryDateInfo = in.readString();
        product = in.readParcelable(Product.class.getClassLoader());
        exchangeDetails = in.readParcelable(ExchangeDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(returnId);
        dest.writeFloat(price);
        dest.writeFloat(discountedPrice);
        dest.writeDouble(discountInPercentage);
        dest.writeString(itemDeliveryDateInfo);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(exchangeDetails, flags);
    }

    private ExchangeDetails exchangeDetails;

    public ExchangeDetails getExchangeDetails() {
        return exchangeDetails;
    }

    public void setExchangeDetails(ExchangeDetails exchangeDetails) {
        this.exchangeDetails = exchangeDetails;
    }
}
