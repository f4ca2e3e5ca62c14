/*
 * Binds AddCardFormView's fields to its layout views with ButterKnife and attaches its listeners.
 * The number, name and CVV inputs each get a TextWatcher that calls the matching error-clearing
 * method. The month and year inputs get debounced clicks that call onDateClick. Each listener and
 * view is kept in a field so that unbind can remove exactly what was added and then null every
 * bound field.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomCheckBox;
import com.zenroro.b2b.views.CustomTextView;

public class AddCardFormView_ViewBinding implements Unbinder {
  private AddCardFormView target;

  /**
   * Each view that receives a listener is stored with that listener so unbind can detach it.
   */
  private View cardNumberView;
  private TextWatcher cardNumberTextWatcher;
  private View cardHolderNameView;
  private TextWatcher cardHolderNameTextWatcher;
  private View cardMonthView;
  private View cardYearView;
  private View cardCVVView;
  private TextWatcher cardCVVTextWatcher;

  public AddCardFormView_ViewBinding(AddCardFormView target, View source) {
    this.target = target;

    View view;
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", AppCompatImageView.class);
    // findRequiredView throws when the layout lacks the id; the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.card_number_input, "field 'cardNumber' and method 'onCardNumberCahnged'");
    target.cardNumber = Utils.castView(view, R.id.card_number_input, "field 'cardNumber'", AppCompatEditText.class);
    cardNumberView = view;
    // Only onTextChanged is forwarded, so the error text is cleared while the user is still
    // typing.
    cardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNumberCahnged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.card_holder_name_input, "field 'cardHolderName' and method 'onCardNameChanged'");
    target.cardHolderName = Utils.castView(view, R.id.card_holder_name_input, "field 'cardHolderName'", AppCompatEditText.class);
    cardHolderNameView = view;
    cardHolderNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardHolderNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.card_month_input, "field 'cardMonth' and method 'onDateClick'");
    target.cardMonth = Utils.castView(view, R.id.card_month_input, "field 'cardMonth'", AppCompatEditText.class);
    cardMonthView = view;
    // The month and year inputs share onDateClick, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_year_input, "field 'cardYear' and method 'onDateClick'");
    target.cardYear = Utils.castView(view, R.id.card_year_input, "field 'cardYear'", AppCompatEditText.class);
    cardYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_cvv_input, "field 'cardCVV' and method 'onCardNameCVVChanged'");
    target.cardCVV = Utils.castView(view, R.id.card_cvv_input, "field 'cardCVV'", AppCompatEditText.class);
    cardCVVView = view;
    cardCVVTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNameCVVChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardCVVTextWatcher);
    // Error labels and the checkbox are plain lookups with no listeners, so unbind only has to
    // null them.
    target.cardNumberError = Utils.findRequiredViewAsType(source, R.id.card_number_error, "field 'cardNumberError'", CustomTextView.class);
    target.cardNameError = Utils.findRequiredViewAsType(source, R.id.card_name_error, "field 'cardNameError'", CustomTextView.class);
    target.expiryError = Utils.findRequiredViewAsType(source, R.id.exp_error, "field 'expiryError'", CustomTextView.class);
    target.cardCVVError = Utils.findRequiredViewAsType(source, R.id.cvv_error, "field 'cardCVVError'", CustomTextView.class);
    target.saveCartd = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCartd'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    AddCardFormView target = this.target;
    // A second unbind call throws, because the stored views and watchers were already set to null
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Bound fields are nulled first; the views stay in local fields so their listeners can still
    // be removed afterwards.
    target.cardIcon = null;
    target.cardNumber = null;
    target.cardHolderName = null;
    target.cardMonth = null;
    target.cardYear = null;
    target.cardCVV = null;
    target.cardNumberError = null;
    target.cardNameError = null;
    target.expiryError = null;
    target.cardCVVError = null;
    target.saveCartd = null;

    ((TextView) cardNumberView).removeTextChangedListener(cardNumberTextWatcher);
    cardNumberTextWatcher = null;
    cardNumberView = null;
    ((TextView) cardHolderNameView).removeTextChangedListener(cardHolderNameTextWatcher);
    cardHolderNameTextWatcher = null;
    cardHolderNameView = null;
    cardMonthView.setOnClickListener(null);
    cardMonthView = null;
    cardYearView.setOnClickListener(null);
    cardYearView = null;
    ((TextView) cardCVVView).removeTextChangedListener(cardCVVTextWatcher);
    cardCVVTextWatcher = null;
    cardCVVView = null;
  }
}
