/*
 * Binds DelightMenuView to its layout. The constructor finds the main_fab view, stores it in the
 * target's fab field and routes its clicks to onFabClick. unbind reverses all of this and may be
 * called only once.
 */
package com.zenroro.b2b.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class DelightMenuView_ViewBinding implements Unbinder {
    private DelightMenuView target;

    private View fabView;

    public DelightMenuView_ViewBinding(DelightMenuView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_fab, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(view, R.id.main_fab, "field 'fab'", AppCompatImageView.class);
        fabView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap leads to one onFabClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
        DelightMenuView target = this.target;
        // A second unbind finds target null and throws, instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
