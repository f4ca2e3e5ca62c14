/*
 * Holds the dialog layout's vertical pager, which ProductInfoDialog fills with product info pages.
 */
package com.zenroro.b2b.pdp.productdetails;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.VerticalViewPager;

public class ProductInfoDialogView extends BaseView {

    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.product_info_dialog_layout;
    }

}
