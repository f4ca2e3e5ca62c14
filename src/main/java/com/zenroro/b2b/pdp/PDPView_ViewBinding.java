/*
 * Binds PDPView's container and image fields to their views after the base class binds the shared
 * toolbar and progress views, and clears them again on unbind.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class PDPView_ViewBinding extends ToolBarProgressView_ViewBinding {
    private PDPView target;

    public PDPView_ViewBinding(PDPView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails with an error naming the field if the layout lacks the view.
        target.container = Utils.findRequiredView(source, R.id.pdp_container, "field 'container'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.primary_image, "field 'imageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PDPView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.imageView = null;

        super.unbind();
    }
}
