package com.zenroro.b2b.sacnandshop.productloader;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The spinner shown in place of the scanner while a code is looked up.
 */
public class ProductLoaderView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_loader_layout;
    }
}
