/*
 * Holds the offers dialog's RecyclerView, set up with a linear layout manager over the promotions
 * layout. Once enebleStichSizeMode has been called, every layout change of the root view caps its
 * height at 60 percent of the screen. The listener is removed again in onDestroyView.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.views.BaseView;

public class OffersView extends BaseView implements View.OnLayoutChangeListener {
    @BindView(R.id.promotions_list)
    RecyclerView promotionsList;
    protected boolean strictSizeEnabled = true;

    public OffersView() {
    }


    public OffersView(View view) {
        super(view);
    }

    public OffersView(View view, boolean strict) {
        super(view);
    }

    public RecyclerView getPromotionsList() {
        return promotionsList;
    }

    @Override
    protected void init() {
        super.init();
        promotionsList.setHasFixedSize(true);
        promotionsList.setLayoutManager(new LinearLayoutManager(view.getContext()));

    }

    @Override
    protected int getLayout() {
        return R.layout.promotions_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void enebleStichSizeMode() {
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        view.removeOnLayoutChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: on a 2000 px screen the cap is 2000 * 60 / 100 = 1200, so a measured height of
        // 1500 is set to 1200; shorter views are left alone.
        int height = APPNucleus.getScreenHeight() * 60 / 100;
        if (v.getMeasuredHeight() > height) {
            v.getLayoutParams().height = height;
        }
    }
}
