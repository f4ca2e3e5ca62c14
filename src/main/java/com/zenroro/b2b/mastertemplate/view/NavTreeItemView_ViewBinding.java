/*
 * Connects NavTreeItemView's image and title views to their ids in source, throwing if either is
 * absent or has the wrong type. unbind nulls the target and both fields and rejects a repeat call
 * with IllegalStateException.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeItemView_ViewBinding implements Unbinder {
    private NavTreeItemView target;

    public NavTreeItemView_ViewBinding(NavTreeItemView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        NavTreeItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.title = null;
    }
}
