package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

/**
 * A blank gap between two blocks of the page.
 */
public class EmptySpaceView extends BaseView {

    public EmptySpaceView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.master_empty_space;
    }
}
