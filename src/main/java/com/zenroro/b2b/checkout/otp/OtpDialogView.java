/*
 * OTP dialog view built on the CVV dialog view, with its own layout and a six-character input
 * limit. Progress and error calls only show or hide the progress bar.
 */
package com.zenroro.b2b.checkout.otp;

import android.text.InputFilter;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView;
import com.zenroro.b2b.core.primitives.IProgressView;

/**
 * View for the OTP dialog
 */

public class OtpDialogView extends CVVDialogView implements IProgressView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.input_holder)
    View otpLyt;

    @Override
    protected void init() {
        super.init();
        // Caps the entry at 6 characters; setFilters replaces any filters set earlier on this
        // field.
        searchView.getSearchField().setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
    }

    @Override
    protected int getLayout() {
        return R.layout.otp_dialog_view_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress(String message) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error, int type) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
