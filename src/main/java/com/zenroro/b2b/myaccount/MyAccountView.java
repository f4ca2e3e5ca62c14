/*
 * Holds the account screen's layout from my_account_fragment. It binds the list, the content
 * container and the name label, and the activity reads these fields directly. The container is
 * exposed as the content view, and the toolbar is wrapped in a standalone toolbar view.
 */
package com.zenroro.b2b.myaccount;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;
import com.zenroro.b2b.views.CustomTextView;

public class MyAccountView extends ToolBarProgressView<LinearLayout, ToolbarStandAlone> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_main)
    LinearLayout contentMain;
    @BindView(R.id.user_name)
    CustomTextView userName;

    @Override
    protected int getLayout() {
        return R.layout.my_account_fragment;
    }

    @Override
    public LinearLayout getContentView() {
        return contentMain;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected ToolbarStandAlone createToolBarView(Toolbar toolbar) {
        return new ToolbarStandAlone(toolbar);
    }
}
