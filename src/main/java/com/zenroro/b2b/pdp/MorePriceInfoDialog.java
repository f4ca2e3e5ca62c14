/*
 * Draws the parcelable passed as "ARGUMENTS" into the view when it binds; unbinding has nothing to
 * release.
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.dialog.MViewDialog;

/**
 * The price breakdown of the product given as "ARGUMENTS".
 */
public class MorePriceInfoDialog extends MViewDialog<MorePriceInfoView> {

    @Override
    public Class<MorePriceInfoView> getViewClass() {
        return MorePriceInfoView.class;
    }

    @Override
    protected void onBindView() {
        getview().updateView(getArguments().getParcelable("ARGUMENTS"));
    }

    @Override
    protected void onUnbindView() {
    }
}
