/*
 * Wires a RefundNeftAdapter.ViewHolder to its tile layout. The constructor finds each required
 * child view by id and stores it in the holder's fields, failing if an id is missing. It also
 * attaches a debounced click listener to the remove control that calls the holder's onRemoveClick.
 * unbind reverses this once by nulling the holder fields and detaching that listener.
 */
package com.zenroro.b2b.returns.refund;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class RefundNeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundNeftAdapter.ViewHolder target;

  /**
   * Holds the remove control, which has no field in the holder; the binding keeps it only so
   * unbind can detach its click listener.
   */
  private View view7f0702f8;

  public RefundNeftAdapter$ViewHolder_ViewBinding(final RefundNeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.holderName = Utils.findRequiredViewAsType(source, R.id.acc_holder_name, "field 'holderName'", CustomTextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.acc_bank_name, "field 'bankName'", CustomTextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.acc_number, "field 'accountNumber'", CustomTextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.acc_branch_name, "field 'branchName'", CustomTextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.acc_ifsc, "field 'ifscCode'", CustomTextView.class);
    target.accountNature = Utils.findRequiredViewAsType(source, R.id.acc_nature, "field 'accountNature'", CustomTextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.acc_radio, "field 'radioButton'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.acc_remove, "method 'onRemoveClick'");
    view7f0702f8 = view;
    // The debouncing listener ignores a further click until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap calls onRemoveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RefundNeftAdapter.ViewHolder target = this.target;
    // target is cleared before anything else, so unbind works only once and a repeated call fails
    // here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderName = null;
    target.bankName = null;
    target.accountNumber = null;
    target.branchName = null;
    target.ifscCode = null;
    target.accountNature = null;
    target.radioButton = null;

    view7f0702f8.setOnClickListener(null);
    view7f0702f8 = null;
  }
}
