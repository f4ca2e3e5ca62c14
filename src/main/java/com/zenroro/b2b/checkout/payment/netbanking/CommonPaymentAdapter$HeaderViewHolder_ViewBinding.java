/*
 * Butter Knife binding that fills a header holder's text view from R.id.header and clears it on
 * unbind; it attaches no click handling.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class CommonPaymentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CommonPaymentAdapter.HeaderViewHolder target;

    public CommonPaymentAdapter$HeaderViewHolder_ViewBinding(CommonPaymentAdapter.HeaderViewHolder target,
                                                             View source) {
        this.target = target;

        // Throws if the row layout lacks R.id.header or if that view is not a CustomTextView.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        CommonPaymentAdapter.HeaderViewHolder target = this.target;
        // Only the first unbind succeeds; target is nulled straight after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
    }
}
