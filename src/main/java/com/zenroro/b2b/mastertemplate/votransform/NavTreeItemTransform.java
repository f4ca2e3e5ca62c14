/*
 * Holds one entry of a navigation tree and makes it parcelable. The entry has an image, a
 * redirection target, a title with its visibility, child nodes, an id, a level and three layout
 * sizes. After the base state, the Parcel constructor reads exactly the sequence writeToParcel
 * writes, so a new field must go into both at the same position. getRedirectionType hands back the
 * stored target whatever position is asked for.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.navigation.Node;

import java.util.List;

public class NavTreeItemTransform extends IMasterVOTransform {
    CmsImage image;
    RedirectionType type;
    String title;
    int titleVisibility;
    List<Node> children;
    String id;
    int level;
    int width;
    /**
     * margin and imageWidth are private while the other fields are package-private, so code
     * elsewhere in this package reaches these two only through their accessors.
     */
    private int margin;
    private int imageWidth;

    public NavTreeItemTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    protected NavTreeItemTransform(Parcel in) {
        super(in);
        // writeValue stores a type tag ahead of the value, and readValue uses it to rebuild the
        // object, so this cast relies on writeToParcel having written a CmsImage or null.
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        title = in.readString();
        titleVisibility = in.readInt();
        // Children are rebuilt with Node.CREATOR, pairing with writeTypedList in writeToParcel; a
        // null list written there comes back as null here.
        children = in.createTypedArrayList(Node.CREATOR);
        id = in.readString();
        level = in.readInt();
        // The three layout sizes close the parcel, in the same width, margin, imageWidth order
        // used by writeToParcel.
        width=in.readInt();
        margin=in.readInt();
        imageWidth=in.readInt();
    }

    public static final Parcelable.Creator<NavTreeItemTransform> CREATOR = new Parcelable.Creator<NavTreeItemTransform>() {
        @Override
        public NavTreeItemTransform createFromParcel(Parcel in) {
            return new NavTreeItemTransform(in);
        }

        @Override
        public NavTreeItemTransform[] newArray(int size) {
            return new NavTreeItemTransform[size];
        }
    };

    @Override
    public int getViewType() {
        // Fixed constant, distinct from the values returned by the other transforms in this
        // package.
        return 291;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(image);
        dest.writeParcelable(type, flags);
        dest.writeString(title);
        dest.writeInt(titleVisibility);
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeInt(level);
        dest.writeInt(width);
        dest.writeInt(margin);
        dest.writeInt(imageWidth);
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public RedirectionType getType() {
        return type;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        // Ignores position: every index maps to the single stored type, which is null until
        // setType or the Parcel constructor supplies one.
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the parcel.
        return 0;
    }
}
