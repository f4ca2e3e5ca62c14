/*
 * ProductBase specialised to a String-to-String image map and made Parcelable, so listing entries
 * can travel inside Listing's StylesList. Only the fields handled in the Parcel constructor and
 * writeToParcel cross a parcel; other inherited fields come back at their defaults.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class StyleItem extends ProductBase<HashMap<String, String>> implements Parcelable {

    /**
     * Defaults to true, and isInStock also reports a null value from deserialization as in stock.
     */
    Boolean inStock = true;

    public static final Creator<StyleItem> CREATOR = new Creator<StyleItem>() {
        @Override
        public StyleItem createFromParcel(Parcel in) {
            return new StyleItem(in);
        }

        @Override
        public StyleItem[] newArray(int size) {
            return new StyleItem[size];
        }
    };

    public boolean isInStock() {
        if (inStock == null) return true;
        return inStock;
    }

    /**
     * Reads fields in the order writeToParcel writes them, from discountInPercentage through the
     * images map. A reorder on one side must be mirrored on the other.
     */
    protected StyleItem(Parcel in) {
        discountInPercentage = in.readDouble();
        id = in.readString();
        topPick = in.readByte() != 0;
        // -1 marks a null value, otherwise 0 or 1
        int inStockValue = in.readInt();
        inStock = inStockValue == -1 ? null : inStockValue != 0;
        actualPrice = in.readDouble();
        sellingPrice = in.readDouble();
        name = in.readString();
        brand = in.readString();
        url = in.readString();
        imagePath = in.readString();
        altImagePath = in.readString();
        images = in.readHashMap(String.class.getClassLoader());
    }

    @Override
    public HashMap<String, String> getImages() {
        // Raw cast of the inherited images field; getImagesMap returns the same object, not a
        // copy.
        return (HashMap) images;
    }

    public HashMap<String, String> getImagesMap() {
        return (HashMap) images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(discountInPercentage);
        dest.writeString(id);
        dest.writeByte((byte) (topPick ? 1 : 0));
        // Encodes the three states as -1, 1 and 0, so a null inStock survives the round trip
        // instead of becoming false.
        dest.writeInt(inStock == null ? -1 : inStock ? 1 : 0);
        dest.writeDouble(actualPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(url);
        dest.writeString(imagePath);
        dest.writeString(altImagePath);
        // Written as a generic map and read back with readHashMap, so the values must stay
        // parcel-writable types such as String.
        dest.writeMap((Map) images);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
