package com.zenroro.b2b.shopastore.shopastorehelper;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The store locator's frame: the selection screen is pushed into its content_frame.
 */
public class ShopAStoreHelperView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.shop_a_store_helper_layout;
    }
}
