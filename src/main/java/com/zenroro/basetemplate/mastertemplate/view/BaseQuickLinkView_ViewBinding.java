/*
 * Binds BaseQuickLinkView's title field to the view with that id inside source, and clears it
 * again on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class BaseQuickLinkView_ViewBinding implements Unbinder {
    private BaseQuickLinkView target;

    public BaseQuickLinkView_ViewBinding(BaseQuickLinkView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BaseQuickLinkView target = this.target;
        // Calling unbind a second time throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
