/*
 * Binds the progress bar and input holder of OtpDialogView by id after the parent binding has run.
 * On unbind it clears them before the parent clears its own fields.
 */
package com.zenroro.b2b.checkout.otp;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView_ViewBinding;

public class OtpDialogView_ViewBinding extends CVVDialogView_ViewBinding {
    private OtpDialogView target;

    public OtpDialogView_ViewBinding(OtpDialogView target, View source) {
        super(target, source);

        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.otpLyt = Utils.findRequiredView(source, R.id.input_holder, "field 'otpLyt'");
    }

    @Override
    public void unbind() {
        OtpDialogView target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.otpLyt = null;

        super.unbind();
    }
}
