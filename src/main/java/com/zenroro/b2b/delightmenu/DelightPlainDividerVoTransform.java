package com.zenroro.b2b.delightmenu;

/**
 * A flat band of one colour that opens and closes the delight menu.
 */
public class DelightPlainDividerVoTransform implements IDelightVOTransform {

    private int primaryColor;
    private int layoutHeight;

    @Override
    public int getViewType() {
        return 1;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }
}
