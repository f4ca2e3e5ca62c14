/*
 * Describes a vertical spacer: a height given as text, plus a background color. The
 * serialized-name mapping lets a JSON object under any of the android, ios or tablet keys fill the
 * same field. getHeightAsInt parses the height and yields 0 when it is empty or not a number.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.google.gson.annotations.SerializedName;
import com.zenroro.basetemplate.mastertemplate.Utils;

public class PaddingItem extends BaseMasterItem {
    @SerializedName(value = "android", alternate = {"ios", "tablet"})
    AndroidPadding android;
    String backgroundColor;

    /**
     * Builds the nested holder directly so that getHeight works without parsing.
     */
    public PaddingItem(String height) {
        android = new AndroidPadding();
        android.height = height;
    }

    public String getHeight() {
        return android.getHeight();
    }

    /**
     * For example, "16" gives 16, while "" or "x" gives 0.
     */
    public int getHeightAsInt() {
        if (!Utils.checkEmpty(getHeight())) {
            try {
                int heightInt = Integer.parseInt(getHeight());
                return heightInt;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    class AndroidPadding {
        String height;

        public String getHeight() {
            return height;
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
