/*
 * Connects PLPHeaderView to its layout. The constructor looks up the container, the radio group
 * and both radio buttons by id, and fails if one is missing or has the wrong type. It routes taps
 * on the filter and sort buttons to the view's onClick through debouncing listeners. unbind clears
 * those fields and listeners, and a second call throws IllegalStateException.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class PLPHeaderView_ViewBinding implements Unbinder {
    private PLPHeaderView target;

    /**
     * These two references are kept only so unbind can detach the click listeners.
     */
    private View sortCtaView;
    private View filterCtaView;

    public PLPHeaderView_ViewBinding(final PLPHeaderView target, View view) {
        this.target = target;

        // findRequiredView throws when the id is absent. The quoted text names the field in that
        // error message.
        target.mView = Utils.findRequiredView(view, R.id.plp_header_container, "field 'mView'");

        target.toggleContainer = Utils.findRequiredViewAsType(view, R.id.toggle_view_type_holder, "field 'toggleContainer'", RadioGroup.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list_layout, "field 'list'", AppCompatRadioButton.class);
        target.grid = Utils.findRequiredViewAsType(view, R.id.grid_layout, "field 'grid'", AppCompatRadioButton.class);

        View view2 = Utils.findRequiredView(view, R.id.filter_cta, "method 'onClick'");
        this.filterCtaView = view2;
        // The debouncing listener ignores a rapid repeat tap, so one gesture yields a single
        // header event.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.sort_cta, "method 'onClick'");
        this.sortCtaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PLPHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind hits the check above
        // instead of failing partway.
        this.target = null;

        target.mView = null;
        target.toggleContainer = null;
        target.list = null;
        target.grid = null;

        this.filterCtaView.setOnClickListener(null);
        this.filterCtaView = null;
        this.sortCtaView.setOnClickListener(null);
        this.sortCtaView = null;
    }
}
