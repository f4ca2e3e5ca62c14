/*
 * Binds and releases CheckoutHeaderItemView's two text views by id. The constructor looks up each
 * id in source, checks its type and fails if a required view is missing. unbind clears the
 * target's fields and the stored target, so a second call throws IllegalStateException.
 */
package com.zenroro.b2b.checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class CheckoutHeaderItemView_ViewBinding implements Unbinder {
    private CheckoutHeaderItemView target;

    @UiThread
    public CheckoutHeaderItemView_ViewBinding(CheckoutHeaderItemView target, View source) {
        this.target = target;

        target.tagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagText'", CustomTextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'headerText'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutHeaderItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagText = null;
        target.headerText = null;
    }
}
