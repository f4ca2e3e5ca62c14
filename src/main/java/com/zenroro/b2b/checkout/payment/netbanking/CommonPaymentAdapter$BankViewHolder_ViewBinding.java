/*
 * Butter Knife binding for a bank row holder: one lookup fills the checked-text header field and
 * sends clicks on it to onBankClick, and unbind undoes both.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomCheckedTextView;

public final class CommonPaymentAdapter$BankViewHolder_ViewBinding implements Unbinder {
    private CommonPaymentAdapter.BankViewHolder target;

    private View headerClickView;

    public CommonPaymentAdapter$BankViewHolder_ViewBinding(final CommonPaymentAdapter.BankViewHolder target,
                                                           View source) {
        this.target = target;

        View view;
        // The same view serves as the field and as the click source, so it is kept in
        // headerClickView to detach the listener later.
        view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onBankClick'");
        target.header = Utils.castView(view, R.id.header, "field 'header'", CustomCheckedTextView.class);
        headerClickView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap sends one selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBankClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommonPaymentAdapter.BankViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;

        // Removing the listener stops a recycled view from calling into the holder after unbind.
        headerClickView.setOnClickListener(null);
        headerClickView = null;
    }
}
