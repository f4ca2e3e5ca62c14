/*
 * Carries a tapped brand's name, URL and legal names from AllBrandsAdapter's click listener to
 * BrandListActivity. It implements Parcelable so it can travel inside the event's Bundle.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllBrandsEvent implements Parcelable {
    String name;

    String url;

    ArrayList<String> legalBrandNames;

    public AllBrandsEvent(String name, String url, ArrayList<String> legalNames) {
        this.name = name;
        this.url = url;
        this.legalBrandNames = legalNames;
    }

    /**
     * Fields are read in the order writeToParcel writes them: name, url, then the legal-name list;
     * changing one order without the other misplaces values.
     */
    protected AllBrandsEvent(Parcel in) {
        name = in.readString();
        url = in.readString();
        legalBrandNames = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeStringList(legalBrandNames);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<AllBrandsEvent> CREATOR = new Creator<AllBrandsEvent>() {
        @Override
        public AllBrandsEvent createFromParcel(Parcel in) {
            return new AllBrandsEvent(in);
        }

        @Override
        public AllBrandsEvent[] newArray(int size) {
            return new AllBrandsEvent[size];
        }
    };

    public ArrayList<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setLegalBrandNames(ArrayList<String> legalBrandNames) {
        this.legalBrandNames = legalBrandNames;
    }
}
