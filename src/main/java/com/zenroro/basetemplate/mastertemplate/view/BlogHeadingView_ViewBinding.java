/*
 * Attaches BlogHeadingView's image, name and date fields to the matching views found in source,
 * and clears all three on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class BlogHeadingView_ViewBinding implements Unbinder {
    private BlogHeadingView target;

    public BlogHeadingView_ViewBinding(BlogHeadingView target, View source) {
        this.target = target;

        // Each lookup throws if its view is absent or of a different type, so the layout must
        // contain all three ids.
        target.bloggerImageView = Utils.findRequiredViewAsType(source, R.id.blogger_image_view, "field 'bloggerImageView'", AppCompatImageView.class);
        target.bloggerName = Utils.findRequiredViewAsType(source, R.id.blogger_name, "field 'bloggerName'", CustomTextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BlogHeadingView target = this.target;
        // Calling unbind twice throws, because the target reference is dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the view no longer holds on to the layout's children.
        target.bloggerImageView = null;
        target.bloggerName = null;
        target.date = null;
    }
}
