/*
 * Favourite product built on the scan-and-shop product value. The parent's styleId serves as the
 * id, the type is "PRODUCT" and the view type is 0.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;

public class ProductVOTransform extends com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform implements IFavourites {

    protected ProductVOTransform(Parcel in) {
        // The parent class reads every parcel field.
        super(in);
    }

    /**
     * A separate CREATOR so that parcels rebuild this subclass rather than the parent type.
     */
    public static final Creator<ProductVOTransform> CREATOR = new Creator<ProductVOTransform>() {
        @Override
        public ProductVOTransform createFromParcel(Parcel in) {
            return new ProductVOTransform(in);
        }

        @Override
        public ProductVOTransform[] newArray(int size) {
            return new ProductVOTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, matching the constructor, which also only calls super.
        super.writeToParcel(dest, flags);
    }

    public ProductVOTransform() {

    }

    @Override
    public String getID() {
        return styleId;
    }

    @Override
    public void setId(String id) {
        // getID and setId share the parent's styleId field.
        styleId = id;
    }

    @Override
    public String getFavouriteType() {
        return "PRODUCT";
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
