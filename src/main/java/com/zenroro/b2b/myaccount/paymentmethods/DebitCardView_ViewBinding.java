/*
 * Finds the four card views in the source view by id and stores them on the target's fields;
 * unbind clears them again. A lookup fails if the view is missing or of a different type, and the
 * error names the field.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

/**
 * Binds DebitCardView's four card views; each is required in the card layout.
 */
public class DebitCardView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DebitCardView target;

  public DebitCardView_ViewBinding(DebitCardView target, View source) {
    this.target = target;

    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", CustomTextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", AppCompatImageView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", CustomTextView.class);
    target.validThru = Utils.findRequiredViewAsType(source, R.id.valid_thru, "field 'validThru'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DebitCardView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used.
    this.target = null;

    target.cardHolderName = null;
    target.cardImage = null;
    target.cardNumber = null;
    target.validThru = null;
  }
}
