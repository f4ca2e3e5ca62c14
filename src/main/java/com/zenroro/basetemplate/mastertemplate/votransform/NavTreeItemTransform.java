/*
 * Represents one node of a navigation tree: its image, title, title visibility, child nodes, id,
 * depth level and layout sizes, plus a single RedirectionType for where it leads.
 * getRedirectionType ignores the position and returns that one redirection. The Parcel constructor
 * and writeToParcel handle the same fields in the same order, with the base class's part first.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.navigation.Node;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.List;

public class NavTreeItemTransform extends BaseMasterItemTransform {
    MasterImage image;
    /**
     * This field is separate from the String type taken by the constructor, which goes to the base
     * class. It stays null until setType or a parcel supplies it.
     */
    RedirectionType type;
    ColoredText title;
    int titleVisibility;
    List<Node> children;
    String id;
    int level;
    int navWidth;
    int margin;
    int imageWidth;

    public NavTreeItemTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    protected NavTreeItemTransform(Parcel in) {
        super(in);
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        title = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        // Node.CREATOR rebuilds each child, and createTypedArrayList pairs with writeTypedList in
        // writeToParcel.
        children = in.createTypedArrayList(Node.CREATOR);
        id = in.readString();
        level = in.readInt();
        // The three sizes are read as navWidth, imageWidth, margin, which is not the order the
        // fields are declared in, to match writeToParcel; both places must keep that order.
        navWidth = in.readInt();
        imageWidth = in.readInt();
        margin = in.readInt();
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(type, flags);
        dest.writeParcelable(title, flags);
        dest.writeInt(titleVisibility);
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeInt(level);
        dest.writeInt(navWidth);
        dest.writeInt(imageWidth);
        dest.writeInt(margin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public RedirectionType getType() {
        return type;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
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
    @MasterItemType
    public int getViewType() {
        return 291;
    }

    /**
     * Every position returns the same value, which is null if no redirection was ever set.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        return type;
    }

    public int getNavWidth() {
        return navWidth;
    }

    public void setNavWidth(int navWidth) {
        this.navWidth = navWidth;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
}
