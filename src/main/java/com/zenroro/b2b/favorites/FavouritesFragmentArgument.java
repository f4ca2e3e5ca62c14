/*
 * Carries what one favourites list screen needs through a Bundle as a Parcelable: a list kind
 * number, the favourites data, and the empty-state title and description. The parcel constructor
 * reads fields in the same order writeToParcel writes them (items, type, title, description), so
 * the two must change together.
 */
package com.zenroro.b2b.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesFragmentArgument implements Parcelable {
    /**
     * Selects the list shown by FavouritesListFragment: 0 products, 1 brands, 2 stories.
     */
    private int type;
    private final String emptyViewDescription;

    public FavouritesVOTransform getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    /**
     * Called when a fresh load finishes, so the argument held by the fragment keeps the latest
     * data for the next bind.
     */
    public void setItems(FavouritesVOTransform items) {
        this.items = items;
    }

    public String getEmptyViewTitle() {
        return emptyViewTitle;
    }

    public String getEmptyViewDescription() {
        return emptyViewDescription;
    }

    private final String emptyViewTitle;
    private FavouritesVOTransform items;

    public FavouritesFragmentArgument(int type, FavouritesVOTransform items, String emptyViewTitle, String emptyViewDescription) {
        this.type = type;
        this.items = items;
        this.emptyViewDescription = emptyViewDescription;
        this.emptyViewTitle = emptyViewTitle;
    }

    /**
     * Reads in the same sequence as writeToParcel; reordering either side would put values into
     * the wrong fields.
     */
    protected FavouritesFragmentArgument(Parcel in) {
        items = in.readParcelable(FavouritesVOTransform.class.getClassLoader());
        type = in.readInt();
        emptyViewTitle = in.readString();
        emptyViewDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(items, flags);
        dest.writeInt(type);
        dest.writeString(emptyViewTitle);
        dest.writeString(emptyViewDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the argument from a parcel when the Bundle holding it is restored.
     */
    public static final Creator<FavouritesFragmentArgument> CREATOR = new Creator<FavouritesFragmentArgument>() {
        @Override
        public FavouritesFragmentArgument createFromParcel(Parcel in) {
            return new FavouritesFragmentArgument(in);
        }

        @Override
        public FavouritesFragmentArgument[] newArray(int size) {
            return new FavouritesFragmentArgument[size];
        }
    };
}
