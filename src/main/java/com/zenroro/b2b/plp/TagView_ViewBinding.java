/*
 * Looks up a TagView's image, name and container by id in the source view and assigns them to its
 * fields, then nulls those fields on unbind. Each lookup is required, so a view that is missing or
 * of the wrong type fails at bind time.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class TagView_ViewBinding implements Unbinder {
    private TagView target;

    public TagView_ViewBinding(TagView target, View source) {
        this.target = target;

        target.tagImage = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tagImage'", ImageView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
        target.tagContainer = Utils.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    }

    @Override
    public void unbind() {
        TagView target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagImage = null;
        target.tagName = null;
        target.tagContainer = null;
    }
}
