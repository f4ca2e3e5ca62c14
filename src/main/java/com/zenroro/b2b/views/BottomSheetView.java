package com.zenroro.b2b.views;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;

/**
 * A view shown in a bottom sheet; a subclass may ask for a height of at least a share of the
 * screen height.
 */
public abstract class BottomSheetView extends BaseView {

    public BottomSheetView() {
    }

    public BottomSheetView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
        int percent = getBottomSheetHeightInPercent();
        if (percent > 0) {
            view.setMinimumHeight(APPNucleus.getScreenHeight() * percent / 100);
        }
    }

    /**
     * 0 leaves the height to the layout.
     */
    protected int getBottomSheetHeightInPercent() {
        return 0;
    }
}
