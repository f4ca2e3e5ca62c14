/*
 * Holds a whole navigation tree as a flat list of NavTreeItemTransform entries, plus a title and a
 * list of root keys, and parcels them after the base state. Each item is written and read by
 * NavTreeItemTransform's own parcel code through writeTypedList and its CREATOR. getRootList
 * derives the top level from the flat list, using each item's level and the number of root keys.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends IMasterVOTransform {
    List<NavTreeItemTransform> list;
    String title;
    List<String> rootKeys;

    @Override
    public int getViewType() {
        return 292;
    }

    public NavTreeTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    protected NavTreeTransform(Parcel in) {
        super(in);
        // Reads must match writeToParcel: the item list, then the title, then the root keys.
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readString();
        rootKeys = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NavTreeTransform> CREATOR = new Parcelable.Creator<NavTreeTransform>() {
        @Override
        public NavTreeTransform createFromParcel(Parcel in) {
            return new NavTreeTransform(in);
        }

        @Override
        public NavTreeTransform[] newArray(int size) {
            return new NavTreeTransform[size];
        }
    };

    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeString(title);
        dest.writeStringList(rootKeys);
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public void setRootKeys(List<String> rootKeys) {
        this.rootKeys = rootKeys;
    }

    public List<NavTreeItemTransform> getList() {
        return list;
    }

    public void setList(List<NavTreeItemTransform> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Scans list in order, keeps items whose level is 0, and stops as soon as it holds as many as
     * rootKeys has. For example, with 2 root keys and levels 0, 1, 0, 0, it returns the first and
     * third items and never visits the fourth. Only the size of rootKeys matters, not its values,
     * and each call builds a new list.
     */
    public List<NavTreeItemTransform> getRootList() {
        List<NavTreeItemTransform> nodeRoot = new ArrayList<>();
        for (NavTreeItemTransform node : list) {
            if (node.getLevel() == 0) {
                nodeRoot.add(node);
            }

            if (nodeRoot.size() == rootKeys.size()) {
                break;
            }
        }
        return nodeRoot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
