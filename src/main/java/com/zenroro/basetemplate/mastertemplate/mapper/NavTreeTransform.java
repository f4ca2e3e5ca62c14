/*
 * Parcelable display item for a navigation tree, holding the flattened node list, the title and
 * the root keys. The Parcel constructor has to read list, title and rootKeys in exactly the order
 * writeToParcel writes them, after the superclass fields. getRootList picks the top-level nodes
 * out of the flat list.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends BaseMasterItemTransform {
    int titleVisiblity;
    List<NavTreeItemTransform> list;
    ColoredText title;
    List<String> rootKeys;

    public NavTreeTransform(String identity, String type, String width) {
        super(identity, type, width);
    }

    protected NavTreeTransform(Parcel in) {
        super(in);
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        rootKeys = in.createStringArrayList();
    }

    @Override
    public int getViewType() {
        // Fixed view-type id that sets this item apart from the other item kinds.
        return 292;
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

    public ColoredText getTitle() {
        return title;
    }

    public int getTitleVisiblity() {
        return titleVisiblity;
    }
    public void setTitleVisiblity(int titleVisiblity) {
        this.titleVisiblity = titleVisiblity;
    }
    public void setTitle(ColoredText title) {
        this.title = title;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(title, flags);
        dest.writeStringList(rootKeys);
    }

    /**
     * Collects level-0 nodes in list order and stops as soon as it holds as many as there are root
     * keys, so later level-0 nodes are ignored; for example, with two root keys and level-0 nodes
     * at positions 0, 3 and 7, only the nodes at 0 and 3 are returned.
     */
    public List<NavTreeItemTransform> getRootList() {
        List<NavTreeItemTransform> rootList = new ArrayList<>();
        for (NavTreeItemTransform item : list) {
            if (item.getLevel() == 0)
                rootList.add(item);
            if (rootList.size() == rootKeys.size())
                break;
        }
        return rootList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
