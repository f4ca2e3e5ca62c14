package com.zenroro.b2b.model.listing.styles;

/**
 * A tag shown on a product tile: its text, text colour and an optional image.
 */
public class TagVO {

    private String name;
    private String color;
    private String image;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }
}
