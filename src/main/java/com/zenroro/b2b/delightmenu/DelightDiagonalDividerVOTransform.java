package com.zenroro.b2b.delightmenu;

/**
 * A band between two groups, split on a diagonal from the upper group's colour (primary) to the
 * lower one's (secondary); rotate flips the slant.
 */
public class DelightDiagonalDividerVOTransform implements IDelightVOTransform {

    private int primaryColor;
    private int secondaryColor;
    private int layoutHeight;
    private boolean rotate;

    @Override
    public int getViewType() {
        return 2;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public boolean isRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }
}
