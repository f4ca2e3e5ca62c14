package com.zenroro.b2b.myorder.orderlist;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * The user's orders, loaded a page at a time as the list scrolls.
 */
public class OrderListFragment extends MViewstatePFragment<LoadingViewState, OrderListView, OrderListPresenter> {

    @Override
    public Class<OrderListView> getViewClass() {
        return OrderListView.class;
    }

    @Override
    public Class<OrderListPresenter> getPresenterClass() {
        return OrderListPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        presenter.loadIfRequired();
    }
}
