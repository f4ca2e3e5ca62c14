/*
 * Parcelable holder for a color picker section: the list of colors, the selected color, a title
 * and the title's visibility value. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, with the colors as a typed list and the selected color as a nested
 * parcelable, so both methods must change together.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ColorSectionVoTransform implements Parcelable {
    /**
     * Starts as an empty list, so getColors returns a list even before setColors is called.
     * setColors stores the list it is given.
     */
    private List<ColorVOTransform> colors= new ArrayList<>();
    private ColorVOTransform selectedColor;
    public int titleVisibility;

    private String title;

    public void setColors(List<ColorVOTransform> colors) {
        this.colors = colors;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ColorVOTransform> getColors() {
        return colors;
    }

    public String getTitle() {
        return title;
    }

    public ColorVOTransform getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(ColorVOTransform selectedColor) {
        this.selectedColor = selectedColor;
    }

    public static final Creator<ColorSectionVoTransform> CREATOR = new Creator<ColorSectionVoTransform>() {
        @Override
        public ColorSectionVoTransform createFromParcel(Parcel in) {
            return new ColorSectionVoTransform(in);
        }

        @Override
        public ColorSectionVoTransform[] newArray(int size) {
            return new ColorSectionVoTransform[size];
        }
    };

    public ColorSectionVoTransform() {

    }

    protected ColorSectionVoTransform(Parcel in) {
        colors = in.createTypedArrayList(ColorVOTransform.CREATOR);
        title = in.readString();
        titleVisibility = in.readInt();
        // Read with ColorVOTransform's class loader. The result is null if no selected color was
        // written.
        selectedColor=in.readParcelable(ColorVOTransform.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(colors);
        dest.writeString(title);
        dest.writeInt(titleVisibility);
        dest.writeParcelable(selectedColor, flags);
    }

}
