/*
 * Connects BrandStoryView's fields to the views of an inflated layout and later disconnects them.
 * The constructor finds each id under source with findRequiredViewAsType, which throws if the id
 * is absent or the view has another type. unbind drops the stored target before nulling the
 * fields, so a second unbind throws IllegalStateException.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class BrandStoryView_ViewBinding implements Unbinder {
    private BrandStoryView target;

    public BrandStoryView_ViewBinding(BrandStoryView target, View source) {
        this.target = target;

        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'playButton'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BrandStoryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.imageView = null;
        target.playButton = null;
    }
}
