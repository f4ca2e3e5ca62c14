/*
 * Attaches BrandStoryView's description, image and play-button fields to the views with those ids
 * in source, and nulls them again on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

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

        // Each lookup throws if its view is missing or of the wrong type, so the layout must have
        // all three ids.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'playButton'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BrandStoryView target = this.target;
        // A second unbind throws, because the target was already released by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.imageView = null;
        target.playButton = null;
    }
}
