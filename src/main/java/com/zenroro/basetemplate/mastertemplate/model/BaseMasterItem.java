/*
 * Base model for layout entries, holding a width in 12-column units as text and an identity
 * string.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class BaseMasterItem {

    public String width;

    public String identity;

    public String getWidth() {
        return width;
    }

    /**
     * A null, empty or non-numeric width counts as full width. For example, "6" gives 6, while
     * "abc" prints a trace and gives 12.
     */
    public int getWidthAsInt() {
        if(width != null && width.length() != 0) {
            try {
                int widthInt = Integer.parseInt(width);
                return widthInt;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 12;
    }

    public String getIdentity() {
        return identity;
    }
}
