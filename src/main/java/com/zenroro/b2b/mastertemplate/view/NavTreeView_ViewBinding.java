/*
 * Connects NavTreeView's title and list to their ids in source, throwing when either is missing or
 * mistyped. unbind releases the held target first, then clears both fields, so calling it twice
 * throws IllegalStateException.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeView_ViewBinding implements Unbinder {
    private NavTreeView target;

    public NavTreeView_ViewBinding(NavTreeView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NavTreeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
    }
}
