/*
 * Parcelable launch parameters for the master screen. The constructor used fixes the final int
 * type: (id, url) gives CATEGORY_MASTER, the no-argument and boolean forms give HOME_MASTER, and
 * the four-argument form gives BRAND_MASTER with a BrandMasterRequest. The parcel constructor
 * reads type, id, url, template type, request and the delight flag in exactly the order
 * writeToParcel writes them; reordering either side alone shifts every later field.
 */
package com.zenroro.b2b.mastertemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandParams implements Parcelable {
    final int type;
    public static final int HOME_MASTER = 1;
    public static final int CATEGORY_MASTER = 3;
    public static final int BRAND_MASTER = 2;
    String id;

    BrandMasterRequest request;
    boolean openDelight;
    String url;
    String brandTemplateType;

    public BrandParams(String id,String url) {
        this.id=id;
        this.url=url;
        type=CATEGORY_MASTER;
    }
    public BrandParams(){
        type=HOME_MASTER;
    }

    public BrandParams(boolean openDelight){
        this.openDelight=openDelight;
        type=HOME_MASTER;
    }

    /**
     * The String parameter named type is stored as brandTemplateType; the int mode is always
     * BRAND_MASTER here.
     */
    public BrandParams(String id, ArrayList<String> brands, int size,String type){
        this.id=id;
        this.request=new BrandMasterRequest(brands,size);
        this.brandTemplateType=type;
        this.type=BRAND_MASTER;
    }


    protected BrandParams(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        brandTemplateType=in.readString();
        // Home and category params have no request, and Parcel's writeParcelable and
        // readParcelable carry that null through.
        request = in.readParcelable(BrandMasterRequest.class.getClassLoader());
        // The flag travels as one byte, and any nonzero value reads back as true.
        openDelight=in.readByte() != 0;
    }

    public static final Creator<BrandParams> CREATOR = new Creator<BrandParams>() {
        @Override
        public BrandParams createFromParcel(Parcel in) {
            return new BrandParams(in);
        }

        @Override
        public BrandParams[] newArray(int size) {
            return new BrandParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(brandTemplateType);
        parcel.writeParcelable(request,i);
        parcel.writeByte((byte) (openDelight ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BrandMasterRequest getRequest() {
        return request;
    }

    public void setRequest(BrandMasterRequest request) {
        this.request = request;
    }

    public int getType() {
        return type;
    }

    public boolean isOpenDelight() {
        return openDelight;
    }

    /**
     * BrandActivity clears the flag after the first delight check, so later resumes do not repeat
     * it.
     */
    public void setOpenDelight(boolean openDelight) {
        this.openDelight = openDelight;
    }

    public String getUrl() {
        return url;
    }

    public String getBrandTemplateType() {
        return brandTemplateType;
    }
}
