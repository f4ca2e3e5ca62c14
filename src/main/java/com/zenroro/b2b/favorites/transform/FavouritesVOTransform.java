/*
 * Holds the user's favourites as three lists: brands, products and stories. It carries them
 * through a Parcel, rebuilding each list with its element type's CREATOR.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FavouritesVOTransform implements Parcelable {

    private ArrayList<BrandVOTransform> favouriteBrands;
    private ArrayList<ProductVOTransform> favouriteProducts;
    private ArrayList<StoryVOTransform> favouriteStories;

    /**
     * Lists are read in brand, product, story order, matching writeToParcel. A list written as
     * null comes back null.
     */
    protected FavouritesVOTransform(Parcel in) {
        favouriteBrands = in.createTypedArrayList(BrandVOTransform.CREATOR);
        favouriteProducts = in.createTypedArrayList(ProductVOTransform.CREATOR);
        favouriteStories = in.createTypedArrayList(StoryVOTransform.CREATOR);
    }

    public static final Creator<FavouritesVOTransform> CREATOR = new Creator<FavouritesVOTransform>() {
        @Override
        public FavouritesVOTransform createFromParcel(Parcel in) {
            return new FavouritesVOTransform(in);
        }

        @Override
        public FavouritesVOTransform[] newArray(int size) {
            return new FavouritesVOTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written by its own writeToParcel without a type marker, so the reader
        // must use the matching CREATOR for each list.
        dest.writeTypedList(favouriteBrands);
        dest.writeTypedList(favouriteProducts);
        dest.writeTypedList(favouriteStories);
    }

    /**
     * Returns the held list itself, so changes made by the caller show here.
     */
    public ArrayList<BrandVOTransform> getFavouriteBrands() {
        return favouriteBrands;
    }

    public ArrayList<ProductVOTransform> getFavouriteProducts() {
        return favouriteProducts;
    }

    public ArrayList<StoryVOTransform> getFavouriteStories() {
        return favouriteStories;
    }

    public void setFavouriteBrands(ArrayList<BrandVOTransform> favouriteBrands) {
        this.favouriteBrands = favouriteBrands;
    }

    public void setFavouriteProducts(ArrayList<ProductVOTransform> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }

    public void setFavouriteStories(ArrayList<StoryVOTransform> favouriteStories) {
        this.favouriteStories = favouriteStories;
    }

    /**
     * All three lists stay null until their setters are called.
     */
    public FavouritesVOTransform() {

    }
}
