/*
 * Favourite story value with an id, image, title and description. It reports type "STORIES" and
 * view type 2. StoryAdapter's holder reads its image, title and description, and the value travels
 * through a Parcel.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryVOTransform implements IFavourites, Parcelable {

    private String storyID;
    private String storyImage;
    private String storyTitle;
    private String storyDescription;

    /**
     * Reads the four strings in the order writeToParcel writes them.
     */
    protected StoryVOTransform(Parcel in) {
        storyID = in.readString();
        storyImage = in.readString();
        storyTitle = in.readString();
        storyDescription = in.readString();
    }

    /**
     * FavouritesVOTransform uses this to rebuild its story list.
     */
    public static final Creator<StoryVOTransform> CREATOR = new Creator<StoryVOTransform>() {
        @Override
        public StoryVOTransform createFromParcel(Parcel in) {
            return new StoryVOTransform(in);
        }

        @Override
        public StoryVOTransform[] newArray(int size) {
            return new StoryVOTransform[size];
        }
    };

    /**
     * Creates an empty story; all fields stay null until set.
     */
    public StoryVOTransform() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storyID);
        dest.writeString(storyImage);
        dest.writeString(storyTitle);
        dest.writeString(storyDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The story tile holder passes this to loadImage.
     */
    public String getStoryImage() {
        return storyImage;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryDescription() {
        return storyDescription;
    }

    public void setStoryImage(String storyImage) {
        this.storyImage = storyImage;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setStoryDescription(String storyDescription) {
        this.storyDescription = storyDescription;
    }

    @Override
    public String getID() {
        // The story id serves as the favourite id through IFavourites.
        return storyID;
    }

    @Override
    public void setId(String id) {
        this.storyID = id;
    }

    @Override
    public String getFavouriteType() {
        return "STORIES";
    }

    @Override
    public int getViewType() {
        // View type 2 keeps stories apart from products (0) and brands (1).
        return 2;
    }
}
