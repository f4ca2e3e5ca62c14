/*
 * Extends RedirectionType with collection, new-arrival and on-sale strings, which are written to
 * the parcel after the superclass fields and read back in the same order. getCollectionId takes an
 * id from the inherited pcmData string when that string is tagged as a collection.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class StoryTypeData extends RedirectionType implements Parcelable{
    String collection;
    String newArrivals;
    String onSale;

    public StoryTypeData(String type, String data) {
        super(type, data);
    }

    public StoryTypeData(String type, String id, String categoryCode) {
        super(type, id);
    }

    protected StoryTypeData(Parcel in) {
        super(in);
        collection = in.readString();
        newArrivals = in.readString();
        onSale = in.readString();
    }

    public static final Parcelable.Creator<StoryTypeData> CREATOR = new Parcelable.Creator<StoryTypeData>() {
        @Override
        public StoryTypeData createFromParcel(Parcel in) {
            return new StoryTypeData(in);
        }

        @Override
        public StoryTypeData[] newArray(int size) {
            return new StoryTypeData[size];
        }
    };

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getNewArrivals() {
        return newArrivals;
    }

    public void setNewArrivals(String newArrivals) {
        this.newArrivals = newArrivals;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    /**
     * Splits pcmData on the literal "||" (the pipes are escaped for the regex) and returns the
     * second part only when the first part equals "Collection", ignoring case. For example,
     * "collection||42||x" gives "42" and "Brand||42" gives null. "Collection||" also gives null,
     * because split drops the trailing empty part and leaves one element. A null pcmData gives
     * null.
     */
    @Override
    public String getCollectionId(){
        String collectionId = null;
        if(pcmData != null && pcmData.split("\\|\\|").length>1){
            String[] splitPCM = pcmData.split("\\|\\|");
            if("Collection".equalsIgnoreCase(splitPCM[0])){
                collectionId = splitPCM[1];
            }
        }
        return collectionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(collection);
        dest.writeString(newArrivals);
        dest.writeString(onSale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
