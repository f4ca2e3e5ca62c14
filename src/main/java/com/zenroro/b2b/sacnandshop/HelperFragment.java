package com.zenroro.b2b.sacnandshop;

import com.zenroro.b2b.core.dialog.MViewDialog;

/**
 * The scan-and-shop help, shown as a bottom sheet from the help button.
 */
public class HelperFragment extends MViewDialog<BarCodeHelperFragmentView> {

    @Override
    public Class<BarCodeHelperFragmentView> getViewClass() {
        return BarCodeHelperFragmentView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    protected void onUnbindView() {
    }
}
