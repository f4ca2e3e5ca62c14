/*
 * Hosts the product info list. init gives the RecyclerView a vertical linear layout manager and
 * turns off nested scrolling, so the list scrolls with its parent. show and hide switch the root
 * view between VISIBLE and GONE, so a hidden section takes no space.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;

public class ProductInfoView extends BaseView implements IToggleVisibility {

    @BindView(R.id.product_info_list)
    RecyclerView productInfoList;

    public ProductInfoView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_info_layout;
    }

    @Override
    protected void init() {
        super.init();
        productInfoList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        productInfoList.setNestedScrollingEnabled(false);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }
}
