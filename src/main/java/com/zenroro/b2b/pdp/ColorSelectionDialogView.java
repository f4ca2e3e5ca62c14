/*
 * Holds the dialog's RecyclerView from the color selection bottom sheet layout, and gives it a
 * vertical linear layout manager after the base init has run.
 */
package com.zenroro.b2b.pdp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class ColorSelectionDialogView extends BaseView {

    @BindView(R.id.color_section_list)
    RecyclerView list;

    @Override
    protected void init() {
        super.init();
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    protected int getLayout() {
        return R.layout.color_selection_bottom_sheet_view;
    }
}
