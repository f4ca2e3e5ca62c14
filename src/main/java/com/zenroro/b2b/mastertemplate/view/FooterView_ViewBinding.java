/*
 * Connects FooterView's privacy and terms text views to their ids in source;
 * findRequiredViewAsType throws on a missing or mistyped view. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FooterView_ViewBinding implements Unbinder {
    private FooterView target;

    public FooterView_ViewBinding(FooterView target, View source) {
        this.target = target;

        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", CustomTextView.class);
        target.tAndCText = Utils.findRequiredViewAsType(source, R.id.tAndCText, "field 'tAndCText'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        FooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacy = null;
        target.tAndCText = null;
    }
}
