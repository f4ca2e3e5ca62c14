/*
 * Header bar of the listing. The constructor binds its views from the given root and preselects
 * the list or grid radio button from the stored layout preference. It sends one reused
 * HEADER_ITEM_VIEW_EVENT whose "TYPE" extra is the id of the tapped filter or sort button, or of
 * the checked radio button. createView does nothing, because all views come from the root passed
 * to the constructor.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.IView;
import com.zenroro.b2b.core.views.IToggleVisibility;

public class PLPHeaderView implements IView, IToggleVisibility {

    @BindView(R.id.plp_header_container)
    View mView;
    public static final String HEADER_ITEM_VIEW_EVENT = "HEADER_ITEM_VIEW_EVENT";
    /**
     * Shared by every click and checked change. "TYPE" is overwritten before each dispatch, so
     * listeners must read it at once.
     */
    private final CoreEvent coreEvent = new CoreEvent(HEADER_ITEM_VIEW_EVENT, new Bundle());

    @BindView(R.id.toggle_view_type_holder)
    RadioGroup toggleContainer;

    @BindView(R.id.list_layout)
    AppCompatRadioButton list;

    @BindView(R.id.grid_layout)
    AppCompatRadioButton grid;

    private Unbinder unbinder;

    public PLPHeaderView(View root) {
        init(root);
    }

    @Override
    public View getView() {
        return mView;
    }

    @OnClick({R.id.filter_cta, R.id.sort_cta})
    void onClick(View v) {
        coreEvent.getmExtra().putInt("TYPE", v.getId());
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    private void init(View root) {
        // Binding must come first, because the fields used below stay null until it runs.
        this.unbinder = ButterKnife.bind(this, root);
        // The listener is registered before the preselection below, so that setChecked call
        // already dispatches an event carrying the checked button's id.
        toggleContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                coreEvent.getmExtra().putInt("TYPE", checkedId);
                APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
            }
        });
        int type = APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", PLPAdapter.LIST_ITEM);
        if (type == PLPAdapter.LIST_ITEM) {
            list.setChecked(true);
        } else {
            grid.setChecked(true);
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is nulled after use, so this method can run only once per binding.
        this.unbinder.unbind();
        this.unbinder = null;
    }

    @Override
    public void hide() {
        mView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

}
