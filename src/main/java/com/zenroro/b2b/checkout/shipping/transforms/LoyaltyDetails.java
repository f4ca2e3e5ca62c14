/*
 * Carries a loyalty summary across Android Parcels: a type, enabled and checked flags, a total
 * amount and a map of amounts keyed by string. The only constructor is private and reads from a
 * Parcel, so instances arise only through CREATOR, and writeToParcel must mirror that
 * constructor's read order.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LoyaltyDetails implements Parcelable {

    private String type;
    private boolean loyaltyEnabled;
    private boolean loyaltyCheck;
    private double totalLoyaltyAmount;
    private HashMap<String,Double> totalApplicableLoyalty;

    /**
     * Reads enabled, type, checked, amount and then the map, which is the order writeToParcel
     * writes them but not the declaration order; changing one side alone shifts every later read.
     */
    private LoyaltyDetails(Parcel in) {
        // Booleans travel as one byte where any nonzero value means true.
        loyaltyEnabled = in.readByte() != 0;
        type = in.readString();
        loyaltyCheck = in.readByte() != 0;
        totalLoyaltyAmount = in.readDouble();
        totalApplicableLoyalty = in.readHashMap(HashMap.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public double getTotalLoyaltyAmount() {
        return totalLoyaltyAmount;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public boolean isLoyaltyChecked() {
        return loyaltyCheck;
    }

    public HashMap<String,Double> getTotalApplicableLoyalty(){
        return totalApplicableLoyalty;
    }

    public static final Creator<LoyaltyDetails> CREATOR = new Creator<LoyaltyDetails>() {
        @Override
        public LoyaltyDetails createFromParcel(Parcel in) {
            return new LoyaltyDetails(in);
        }

        @Override
        public LoyaltyDetails[] newArray(int size) {
            return new LoyaltyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (loyaltyEnabled ? 1 : 0));
        parcel.writeString(type);
        parcel.writeByte((byte) (loyaltyCheck ? 1 : 0));
        parcel.writeDouble(totalLoyaltyAmount);
        // writeMap writes the String keys and Double values that readHashMap in the constructor
        // restores.
        parcel.writeMap(totalApplicableLoyalty);
    }
}
