/*
 * A closable titled view whose layout holds a RecyclerView; init sets that list to a vertical
 * LinearLayoutManager after the base setup.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class BanksListView extends ClosableTitleView {
    @BindView(R.id.list)
    RecyclerView listView;

    @Override
    protected void init() {
        super.init();
        listView
                .setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    protected int getLayout() {
        return R.layout.list_layout_with_header;
    }
}
