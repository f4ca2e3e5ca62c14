/*
 * Holds a header text, a description text and an int image value. Only the constructor sets them,
 * and they are read back through getters.
 */
package com.zenroro.b2b.myloyalty.business;

public class BottomItems {
    private int image;
    private String headerText;
    private String descriptionText;

    /**
     * The arguments come in header, image, description order, which differs from the field order.
     */
    public BottomItems(String headerText, int image, String descriptionText) {
        this.headerText = headerText;
        this.image = image;
        this.descriptionText = descriptionText;
    }

    public int getImage() {
        return image;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

}
