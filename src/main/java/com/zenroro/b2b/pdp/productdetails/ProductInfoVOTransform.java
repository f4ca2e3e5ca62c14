/*
 * Carries one product info page between screens as a Parcelable. A page holds a title, an image
 * location, an optional icon resource, a color code and a list of sub-entries; each sub-entry has
 * its own title, description and title visibility. List rows use the two-argument constructor for
 * title and icon, while full pages are filled through init, and each form leaves the other's
 * fields unset. Both classes write and read their fields in a fixed order, so each write method
 * must stay in step with its reading constructor.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductInfoVOTransform implements Parcelable {

    private String title;
    private String image;
    private int imageRes;
    private List<ProductSubInfoVOTransform> subInfoVOTransforms;
    private int colorCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value.
     */
    protected ProductInfoVOTransform(Parcel in) {
        title = in.readString();
        image = in.readString();
        imageRes = in.readInt();
        // Returns null when a null list was written, so a parcelled row without sub-entries keeps
        // a null list.
        subInfoVOTransforms = in.createTypedArrayList(ProductSubInfoVOTransform.CREATOR);
        colorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(imageRes);
        dest.writeTypedList(subInfoVOTransforms);
        dest.writeInt(colorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProductSubInfoVOTransform implements Parcelable{

        /**
         * Handed to View.setVisibility by the sub-item holder; 0 equals View.VISIBLE.
         */
        public int titleVisibility = 0;
        private String description;
        private String title;

        public ProductSubInfoVOTransform(int titleVisibility, String description, String title) {
            this.title = title;
            this.titleVisibility = titleVisibility;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        protected ProductSubInfoVOTransform(Parcel in) {
            // Java evaluates arguments left to right, so this reads visibility, description, then
            // title, matching writeToParcel.
            this(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(titleVisibility);
            dest.writeString(description);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets createTypedArrayList in the outer class rebuild each sub-entry.
         */
        public static final Creator<ProductSubInfoVOTransform> CREATOR = new Creator<ProductSubInfoVOTransform>() {
            @Override
            public ProductSubInfoVOTransform createFromParcel(Parcel in) {
                return new ProductSubInfoVOTransform(in);
            }

            @Override
            public ProductSubInfoVOTransform[] newArray(int size) {
                return new ProductSubInfoVOTransform[size];
            }
        };
    }

    /**
     * Lets getParcelableArrayList and similar calls rebuild pages from a parcel.
     */
    public static final Creator<ProductInfoVOTransform> CREATOR = new Creator<ProductInfoVOTransform>() {
        @Override
        public ProductInfoVOTransform createFromParcel(Parcel in) {
            return new ProductInfoVOTransform(in);
        }

        @Override
        public ProductInfoVOTransform[] newArray(int size) {
            return new ProductInfoVOTransform[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public List<ProductSubInfoVOTransform> getSubInfoVOTransforms() {
        return subInfoVOTransforms;
    }

    /**
     * For callers that fill the page afterwards through init or the setters.
     */
    public ProductInfoVOTransform() {
    }

    /**
     * Leaves imageRes untouched, so it stays 0 unless set; the desc list is stored as the same
     * object the caller passed.
     */
    public void init(String title, List<ProductSubInfoVOTransform> desc, int colorCode, String image) {
        this.title = title;
        this.colorCode = colorCode;
        this.image = image;
        this.subInfoVOTransforms = desc;
    }

    /**
     * Row form: subInfoVOTransforms stays null, image null and colorCode 0.
     */
    public ProductInfoVOTransform(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }
}
