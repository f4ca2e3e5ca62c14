/*
 * Shows the account's saved addresses: a progress-capable screen whose content area holds a
 * vertical RecyclerView, a title bar with a close button, and two add-address buttons. User
 * actions leave the screen only as CoreEvents sent with a null payload through the shared
 * dispatcher: tapping add sends ADD_ADDRESS_CLICK_EVENT and closing sends CLOSE_ADDRESS_EVENT. The
 * empty state and the progress state change which add button is visible. createView must run
 * before the title or list is used, and onDestroyView releases the title view.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class MyAddressView extends ProgressView<RelativeLayout>{

    public static final String CLOSE_ADDRESS_EVENT = "CLOSE_ADDRESS_EVENT";
    public static final String ADD_ADDRESS_CLICK_EVENT = "ADD_ADDRESS_CLICK_EVENT";
    @BindView(R.id.my_account_title_view)
    LinearLayout myAccountTitleView;

    @BindView(R.id.content_main)
    RelativeLayout contentView;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(R.id.add_address_button)
    AppCompatTextView addAddressButton;

    @BindView(R.id.add_address_button_empty)
    AppCompatTextView addAddressButtonEmpty;

    ClosableTitleView titleView;

    /**
     * Goes through onAddAddressClick so that both buttons apply the same state check.
     */
    @OnClick(R.id.add_address_button_empty)
    void onAddAddressClickEmpty() {
        onAddAddressClick();
    }

    @OnClick(R.id.add_address_button)
    void onAddAddressClick(){
        // ignore clicks while the view is in state 1
        if(getViewState().getState() != 1){
            CoreEvent event = new CoreEvent(ADD_ADDRESS_CLICK_EVENT, null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.my_address_fragment;
    }

    @Override
    public RelativeLayout getContentView() {
        return contentView;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // The anonymous subclass overrides onCloseClick, so a close tap here hides the keyboard
        // and sends CLOSE_ADDRESS_EVENT instead of the generic CLOSE_EVENT. It also keeps an
        // implicit reference to this view until onDestroyView clears it.
        titleView = new ClosableTitleView(myAccountTitleView) {
            @Override
            public void onCloseClick() {
                dismissKeyBoard();
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(CLOSE_ADDRESS_EVENT, null));
            }
        };

        titleView.setTitle("My Address");
        // A vertical list that is not reversed; getView() must already return the inflated root
        // here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getTitleView returns null.
        titleView.onDestroyView();
        titleView = null;
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    @Override
    protected String getEmptyTitle() {
        return "No Addresses Here";
    }

    @Override
    protected String getEmptyMessage() {
        return "Start shopping for your shipping \naddress to appear";
    }



    @Override
    public void showEmptyState(String title) {
        // The normal add button is hidden so that adding is still offered from the empty state.
        super.showEmptyState(title);
        showEmptyAddAddress(true);

    }

    /**
     * Passing true shows only the empty-state button and false shows only the normal one. Both use
     * GONE, so the hidden button takes no layout space.
     */
    public void showEmptyAddAddress(boolean show) {
        if (show) {
            addAddressButton.setVisibility(View.GONE);
            addAddressButtonEmpty.setVisibility(View.VISIBLE);
        } else {
            addAddressButton.setVisibility(View.VISIBLE);
            addAddressButtonEmpty.setVisibility(View.GONE);

        }
    }


    @Override
    public void showProgressWithoutMessage() {
        super.showProgressWithoutMessage();
        // INVISIBLE keeps the button's layout space while loading, unlike the GONE used in
        // showEmptyAddAddress.
        addAddressButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        addAddressButton.setVisibility(View.VISIBLE);

    }

    /**
     * No adapter is set here, so any adapter has to come from the caller.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ClosableTitleView getTitleView() {
        return titleView;
    }
}
