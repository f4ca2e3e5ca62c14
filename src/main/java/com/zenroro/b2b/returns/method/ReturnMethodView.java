package com.zenroro.b2b.returns.method;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The return method step: the list of methods to choose from.
 */
public class ReturnMethodView extends BaseView {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.return_method_layout;
    }
}
