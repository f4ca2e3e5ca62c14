/*
 * Parcelable holder that pairs one provider string with a list of associated id strings, so the
 * pair can be passed between Android components. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the fields in the same order that writeToParcel writes them.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Idmmapping implements Parcelable {

    public static final Creator<Idmmapping> CREATOR = new Creator<Idmmapping>() {
        @Override
        public Idmmapping createFromParcel(Parcel in) {
            return new Idmmapping(in);
        }

        @Override
        public Idmmapping[] newArray(int size) {
            return new Idmmapping[size];
        }
    };

    private String idmProvider;
    /**
     * Starts empty for an instance built any other way, but the Parcel constructor replaces it
     * with whatever list was written, which is null if a null list was written.
     */
    private List<String> associatedIds = new ArrayList<>();


    protected Idmmapping(Parcel in) {
        idmProvider = in.readString();
        associatedIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idmProvider);
        dest.writeStringList(associatedIds);
    }

    public String getIdmProvider() {
        return idmProvider;
    }

    public void setIdmProvider(String idmProvider) {
        this.idmProvider = idmProvider;
    }

    public List<String> getAssociatedIds() {
        return associatedIds;
    }

    public void setAssociatedIds(List<String> associatedIds) {
        this.associatedIds = associatedIds;
    }

}
