/*
 * Request payload for shipping-stage bag calls. The inherited product list carries per-SKU
 * entries, while shippingMethods and addressId carry each SKU's chosen delivery method and the
 * address. Product is a plain holder whose constructors fill different subsets of fields, such as
 * the SKU-and-quantity form that ShippingInteractor uses for quantity changes. ShippingMethod is
 * Parcelable so it can travel in an Android Parcel, and it writes and reads its three strings in
 * one fixed order.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;

import java.util.List;

public class ShippingRequestBody<I extends List<ShippingRequestBody.Product>> extends BagRequestBodyAbstract<I> {

    /**
     * ShippingTransformer replaces this on every transform with one entry per item, in item order.
     * The list must be non-null by then, because the transformer clears it first.
     */
    private List<ShippingMethod> shippingMethods;
    private String addressId;

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Only delegates to the base class, typed as I.
     */
    @Override
    public I getProducts() {
        return super.getProducts();
    }

    /**
     * Fields that a constructor doesn't take stay null, false or 0 until a setter fills them.
     */
    public static final class Product {
        private String skuId, productId, createdDate;
        private String styleId;
        private boolean isFavourite;
        private int qty;


        public Product(String skuId, int qty, String productId,
                       String createdDate) {
            this.skuId = skuId;
            this.qty = qty;
            this.productId = productId;
            this.createdDate = createdDate;
        }
        /**
         * qty may be negative here: ShippingInteractor passes values such as the negative of an
         * item's selected quantity.
         */
        public Product(String skuId,int qty) {
            this.skuId = skuId;
            this.qty=qty;
        }

        /**
         * Leaves qty at 0 and createdDate null.
         */
        public Product(String skuId,String styleId,String productId,boolean isFavourite){
            this.skuId = skuId;
            this.styleId = styleId;
            this.productId = productId;
            this.isFavourite = isFavourite;

        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setFavourite(boolean favourite) {
            isFavourite = favourite;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getProductId() {
            return productId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getQty() {
            return qty;
        }

        public boolean isFavourite() {
            return isFavourite;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }
    }

    public static class ShippingMethod implements Parcelable {

        /**
         * Rebuilds instances through the Parcel constructor, which reads the fields in the order
         * that writeToParcel wrote them.
         */
        public static final Parcelable.Creator<ShippingMethod> CREATOR = new Parcelable.Creator<ShippingMethod>() {
            @Override
            public ShippingMethod createFromParcel(Parcel in) {
                return new ShippingMethod(in);
            }

            @Override
            public ShippingMethod[] newArray(int size) {
                return new ShippingMethod[size];
            }
        };
        /**
         * storeId is set only through setStoreId or a parcel; the two-argument constructor leaves
         * it null.
         */
        protected String skuId,shippingMethod,storeId;

        public String getSkuId() {
            return skuId;
        }

        public String getShippingMethod() {
            return shippingMethod;
        }

        public String getStoreId() {
            return storeId;
        }

        public ShippingMethod(String skuId, String shippingMethod) {
            this.skuId = skuId;
            this.shippingMethod = shippingMethod;
        }

        /**
         * The read order skuId, shippingMethod, storeId must match writeToParcel; a change on one
         * side alone would put values into the wrong fields.
         */
        protected ShippingMethod(Parcel in) {
            skuId = in.readString();
            shippingMethod = in.readString();
            storeId = in.readString();
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setShippingMethod(String shippingMethod) {
            this.shippingMethod = shippingMethod;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(shippingMethod);
            dest.writeString(storeId);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }
    }

}
