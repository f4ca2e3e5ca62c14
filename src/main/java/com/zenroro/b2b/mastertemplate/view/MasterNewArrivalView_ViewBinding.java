/*
 * Connects the title, description, View All button and list of MasterNewArrivalView to their ids
 * in source. A missing id or a view of the wrong type makes findRequiredViewAsType throw. unbind
 * releases the target and all four fields.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView_ViewBinding implements Unbinder {
    private MasterNewArrivalView target;

    public MasterNewArrivalView_ViewBinding(MasterNewArrivalView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all_button, "field 'viewAll'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MasterNewArrivalView target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind fails here
        // instead of touching the view again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.description = null;
        target.viewAll = null;
        target.recyclerView = null;
    }
}
