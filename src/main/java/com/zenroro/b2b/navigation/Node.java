/*
 * A Parcelable tree node whose fields are package-private, so code in this package may set them
 * directly as well as through the accessors. Parcelling writes the fields in a fixed order and
 * reads them back in the same order, with children written through Node's own methods. A whole
 * subtree therefore travels inside one parcel.
 */
package com.zenroro.b2b.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One row of a navigation tree, below the top-level items: its label and link, its depth, indent
 * and row type, whether it can open and is open, and its own child rows.
 */
public class Node implements Parcelable {

    String label;
    String url;
    int level;
    int viewType;
    int leftMargin;
    boolean expandable;
    boolean expanded;
    boolean alwaysExpanded;
    /**
     * May be null; parcelling keeps null apart from an empty list.
     */
    List<Node> children;

    public Node() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means adding it at the same
     * place in both methods.
     */
    protected Node(Parcel in) {
        label = in.readString();
        url = in.readString();
        level = in.readInt();
        viewType = in.readInt();
        leftMargin = in.readInt();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        expandable = in.readByte() != 0;
        expanded = in.readByte() != 0;
        alwaysExpanded = in.readByte() != 0;
        // Rebuilds each child with this same CREATOR, so the read recurses down the tree; a list
        // written as null comes back as null.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(url);
        dest.writeInt(level);
        dest.writeInt(viewType);
        dest.writeInt(leftMargin);
        dest.writeByte((byte) (expandable ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (alwaysExpanded ? 1 : 0));
        // writeTypedList calls each child's writeToParcel, which writes that child's own children
        // in turn.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isAlwaysExpanded() {
        return alwaysExpanded;
    }

    public void setAlwaysExpanded(boolean alwaysExpanded) {
        this.alwaysExpanded = alwaysExpanded;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
