package com.zenroro.b2b.sacnandshop.productloader;

/**
 * One colour of a style as the style details call sends it; the style id is the product that
 * colour leads to.
 */
public class Color {
    public String hexCode;
    public String swatchType;
    public String swatchImage;
    public String styleId;
    public String colorName;
}
