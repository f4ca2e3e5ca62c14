/*
 * Holds one selectable option row (title, image, description, payment type code, id and a selected
 * flag) that can pass between Android components as a Parcel and be copied with clone. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, or every field read
 * after the first mismatch gets the wrong value.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonTransform implements Parcelable, Cloneable {

    public static final int COMMON = 4;
    public static final int COMMON_WITH_IMAGE = 5;
    private int type;
    private String title;
    private String imageUrl;
    private boolean selected;
    private String paymentTypeCode;
    private int id;
    private String requestedPG;
    private String description;
    private int imageVisibility;

    public int getImageVisibility() {
        return imageVisibility;
    }

    public void setImageVisibility(int imageVisibility) {
        this.imageVisibility = imageVisibility;
    }

    public CommonTransform() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, title, imageUrl,
     * selected, id, requestedPG, description, imageVisibility, paymentTypeCode; adding a field
     * means appending it at the same place in both methods.
     */
    protected CommonTransform(Parcel in) {
        type = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        // The flag travels as one byte, so any non-zero byte, such as the 1 written for true,
        // restores it as true.
        selected = in.readByte() != 0;
        id = in.readInt();
        requestedPG = in.readString();
        description = in.readString();
        imageVisibility = in.readInt();
        paymentTypeCode = in.readString();
    }
    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Creator<CommonTransform> CREATOR = new Creator<CommonTransform>() {
        @Override
        public CommonTransform createFromParcel(Parcel in) {
            return new CommonTransform(in);
        }

        @Override
        public CommonTransform[] newArray(int size) {
            return new CommonTransform[size];
        }
    };

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written to the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(imageUrl);
        // Parcel has no boolean writer used here, so true is written as 1 and false as 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(requestedPG);
        dest.writeString(description);
        dest.writeInt(imageVisibility);
        dest.writeString(paymentTypeCode);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
