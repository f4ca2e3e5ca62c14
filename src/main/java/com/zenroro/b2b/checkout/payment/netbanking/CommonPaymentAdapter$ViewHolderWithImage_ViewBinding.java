/*
 * Butter Knife binding for the image row holder. It fills the checked header, the image and the
 * title text. Clicks on the enclosing selection container, not on the header, go to onBankClick.
 * unbind clears the three fields and the listener.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomCheckedTextView;

public final class CommonPaymentAdapter$ViewHolderWithImage_ViewBinding implements Unbinder {
    private CommonPaymentAdapter.ViewHolderWithImage target;

    private View selectionClickView;

    public CommonPaymentAdapter$ViewHolderWithImage_ViewBinding(
            final CommonPaymentAdapter.ViewHolderWithImage target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomCheckedTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_common, "field 'imageView'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
        View view;
        // This view is only a click target, not a holder field, so the binding keeps it in
        // selectionClickView to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.cl_payment_option_selection, "method 'onBankClick'");
        selectionClickView = view;
        // Debouncing drops rapid repeat clicks, so one tap triggers one selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBankClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommonPaymentAdapter.ViewHolderWithImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.header = null;
        target.imageView = null;
        target.title = null;

        selectionClickView.setOnClickListener(null);
        selectionClickView = null;
    }
}
