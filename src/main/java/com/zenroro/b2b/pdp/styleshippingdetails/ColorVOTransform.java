/*
 * Display data for one color swatch, built from a Color: a parsed color int, an optional swatch
 * image with its matching visibility, the style the swatch leads to, its name and a status. Status
 * starts at 4, which the adapter treats as enabled and clickable, and callers change it with
 * setStatus. The object is passed between components as a Parcelable.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.sacnandshop.productloader.Color;

public class ColorVOTransform implements Parcelable {

    private int colorCode;
    private int status;
    private String styleId;
    private String colorName;
    private String colorImage;
    public int swatchImageVisibility;


    public void setColor(Color color) {
        init(color);
    }

    public int getColorCode() {
        return colorCode;
    }

    public int getStatus() {
        return status;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColorImage() {
        return colorImage;
    }

    public String getColorName() {
        return colorName;
    }

    public static final Creator<ColorVOTransform> CREATOR = new Creator<ColorVOTransform>() {
        @Override
        public ColorVOTransform createFromParcel(Parcel in) {
            return new ColorVOTransform(in);
        }

        @Override
        public ColorVOTransform[] newArray(int size) {
            return new ColorVOTransform[size];
        }
    };

    public ColorVOTransform(Color color) {
        init(color);
    }


    private void init(Color color) {
        colorCode = getColorCode(color.hexCode);
        // Only swatchType "swatch_image" shows an image. Any other or null type hides the image
        // view and stores a fixed placeholder string in colorImage instead.
        if (color.swatchType != null && color.swatchType.equals("swatch_image")) {
            colorImage = color.swatchImage;
            swatchImageVisibility=View.VISIBLE;
        } else {
            colorImage = "d";
            swatchImageVisibility=View.GONE;

        }
        // Every call to init, including through setColor, resets status to 4 and drops any status
        // set earlier.
        status = 4;
        styleId = color.styleId;
        colorName = color.colorName;
    }

    private int getColorCode(String colorCode) {

        // parseColor takes forms such as "#RRGGBB"; for example, "#FF0000" gives 0xFFFF0000. A
        // null, empty or malformed hex string falls back to 0xffffff.
        try {
            return android.graphics.Color.parseColor(colorCode);
        } catch (Exception e) {
            return 0xffffff;
        }
    }

    /**
     * Reads must follow writeToParcel's order: colorCode, status, styleId, colorName, colorImage,
     * swatchImageVisibility.
     */
    protected ColorVOTransform(Parcel in) {
        colorCode = in.readInt();
        status = in.readInt();
        styleId = in.readString();
        colorName = in.readString();
        colorImage = in.readString();
        swatchImageVisibility = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colorCode);
        dest.writeInt(status);
        dest.writeString(styleId);
        dest.writeString(colorName);
        dest.writeString(colorImage);
        dest.writeInt(swatchImageVisibility);
    }

}
