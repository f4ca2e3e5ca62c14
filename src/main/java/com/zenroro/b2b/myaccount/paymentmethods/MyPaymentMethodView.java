/*
 * Supplies the saved cards screen's layout, its RecyclerView content and its empty-state text to
 * the ClosableProgressView base, which switches between progress, content and empty views. Once
 * the base has created the view, the list is set to scroll vertically.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.base.ClosableProgressView;

/**
 * The saved cards screen: a title bar over the list of cards, with an empty state when there are
 * none.
 */
public class MyPaymentMethodView extends ClosableProgressView<RecyclerView> {

    @Override
    protected int getLayout() {
        return R.layout.my_payment_method_fragment;
    }

    @Override
    public RecyclerView getContentView() {
        return view.findViewById(R.id.list_view);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // A RecyclerView lays out no rows without a layout manager, and this runs after the base
        // call because it uses the created view's context.
        contentView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    protected void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    protected String getEmptyTitle() {
        return "No Saved Cards";
    }

    @Override
    protected String getEmptyMessage() {
        return "Cards you save while paying appear here";
    }
}
