/*
 * Shipping-side product model that extends the bag product with an article type, a store count,
 * one store's details, a gender and a string-keyed map of delivery options. It nests three types:
 * DeliveryOption (type, header and availability flag), Promotion (name, description, status, item
 * count and two PromoDetails references) and PromoDetails, which implements Parcelable.
 * PromoDetails writes its fields in a fixed order, and its Parcel constructor reads them back in
 * that same order, so the two must always change together.
 */
package com.zenroro.b2b.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.storelocator.Store;

import java.util.HashMap;

/**
 * The subclass has the same simple name as its superclass in the mybag package, so the parent has
 * to be written fully qualified.
 */
public class Product extends com.zenroro.b2b.model.mybag.Product {
    private String pcmArticleType;

    public int getStoreCount() {
        return storeCount;
    }

    private int storeCount;

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    private Store storeDetails;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    private String gender;

    /**
     * Returns the field itself, not a copy, so changes by the caller show up here; it stays null
     * until something assigns the map.
     */
    public HashMap<String, DeliveryOption> getDeliveryDetails() {
        return deliveryDetails;
    }

    public Store getStoreDetails() {
        return storeDetails;
    }

    private HashMap<String, DeliveryOption> deliveryDetails;

    public static class DeliveryOption {
        private String type;
        private String header;
        private boolean available;

        public boolean isAvailable() {
            return available;
        }

        public String getHeader() {
            return header;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }

    /**
     * promoDetails and promotionDetails are two independent fields, each with its own getter, so a
     * value in one says nothing about the other.
     */
    public static final class Promotion {
        private int itemCount;

        public int getItemCount() {
            return itemCount;
        }

        public PromoDetails getPromoDetails() {
            return promoDetails;
        }

        private PromoDetails promoDetails;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public boolean isStatus() {
            return status;
        }

        private String name;
        private String description;
        private boolean status;

        public PromoDetails getPromotionDetails() {
            return promotionDetails;
        }

        private PromoDetails promotionDetails;
    }

    public static class PromoDetails implements Parcelable {
        private boolean showEligibleProducts;

        public boolean isShowEligibleProducts() {
            return showEligibleProducts;
        }

        public void setShowEligibleProducts(boolean showEligibleProducts) {
            this.showEligibleProducts = showEligibleProducts;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getName() {
            return name;
        }

        public String getTnc() {
            return tnc;
        }

        private String displayName;
        protected String name;
        protected String tnc;

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }

        public boolean isDisplayDiscount() {
            return displayDiscount;
        }

        private boolean displayDiscount;

        /**
         * Reads in the exact order writeToParcel writes: displayName, name, tnc, the discount flag
         * as an int, then id. Only the int 1 gives true for displayDiscount; any other value gives
         * false.
         */
        public PromoDetails(Parcel in) {
            displayName = in.readString();
            name = in.readString();
            tnc = in.readString();
            displayDiscount = (in.readInt() == 1) ? true : false;
            id = in.readString();
        }


        /**
         * Leaves every field at its Java default (null strings, false flags) so the setters can
         * fill it in.
         */
        public PromoDetails() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayName);
            dest.writeString(name);
            dest.writeString(tnc);
            // The boolean goes out as 1 or 0 so the == 1 test in the Parcel constructor can
            // restore it.
            dest.writeInt(displayDiscount ? 1 : 0);
            dest.writeString(id);
        }

        /**
         * The Parcelable machinery finds this static field by name to rebuild instances; newArray
         * only allocates an array of nulls of the requested size.
         */
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<PromoDetails> CREATOR = new Parcelable.Creator<PromoDetails>() {
            @Override
            public PromoDetails createFromParcel(Parcel in) {
                return new PromoDetails(in);
            }

            @Override
            public PromoDetails[] newArray(int size) {
                return new PromoDetails[size];
            }
        };

        /**
         * 0 means the flattened contents carry no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public synchronized String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;
    }

}
