/*
 * Layout for the scan-and-shop activity. It extends HeaderView so back and help taps still
 * dispatch their events, and it adds the header container, title and progress layout that the
 * activity changes.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;

public class ScanAndShopActivityView extends HeaderView {
    @BindView(R.id.header_holder)
    View headerView;
    @BindView(R.id.tool_bar_title)
    AppCompatTextView toolBarTitle;
    @BindView(R.id.progress_layout)
    RelativeLayout progressBar;

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_helper_activity_layout;
    }

    public void toggleHeader(boolean isVisible) {
        headerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
