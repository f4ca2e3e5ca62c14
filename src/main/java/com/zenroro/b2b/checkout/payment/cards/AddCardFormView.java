/*
 * Shows the card entry form: number, holder name, expiry month and year, CVV, and a save option.
 * Validation writes an error text under each field, and typing in a field clears that field's
 * error. updateCardType, called by the dialog and by the presenter, sets the brand icon and the
 * expected CVV length that validateCVV checks. Month and year are picked from popup lists built
 * from the month and year fields, not typed.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomCheckBox;
import com.zenroro.b2b.views.CustomTextView;

public class AddCardFormView extends BaseView {

  @BindView(R.id.card_icon)
  AppCompatImageView cardIcon;
  @BindView(R.id.card_number_input)
  AppCompatEditText cardNumber;
  @BindView(R.id.card_holder_name_input)
  AppCompatEditText cardHolderName;
  @BindView(R.id.card_month_input)
  AppCompatEditText cardMonth;
  @BindView(R.id.card_year_input)
  AppCompatEditText cardYear;
  @BindView(R.id.card_cvv_input)
  AppCompatEditText cardCVV;
  @BindView(R.id.card_number_error)
  CustomTextView cardNumberError;
  @BindView(R.id.card_name_error)
  CustomTextView cardNameError;
  @BindView(R.id.exp_error)
  CustomTextView expiryError;
  @BindView(R.id.cvv_error)
  CustomTextView cardCVVError;
  @BindView(R.id.save_card)
  CustomCheckBox saveCartd;


  /**
   * Expected CVV length. It is 4 for AMEX and 3 for the other known brands, and it keeps its last
   * value when the type is unknown.
   */
  int cvvDigitCount =3;

  /**
   * Current month and year as numbers; they bound the expiry lists and the expiry check.
   */
  int month;
  int year;
  /**
   * Brand code last passed to updateCardType; the dialog copies it into the transform.
   */
  String cardType;

  public AddCardFormView(View view) {
    super(view);
  }

  @Override
  protected int getLayout() {
    return R.layout.payment_add_card_form;
  }

  @OnTextChanged(R.id.card_number_input)
  protected void onCardNumberCahnged() {
    cardNumberError.setText("");
  }

  @OnTextChanged(R.id.card_holder_name_input)
  void onCardNameChanged() {
    cardNameError.setText("");
  }

  @OnTextChanged(R.id.card_cvv_input)
  void onCardNameCVVChanged() {
    cardCVVError.setText("");
  }

  public void updateCardType(String cardType) {
    this.cardType = cardType;
    int res = -1;
    // Null, empty or unknown codes leave res at -1, which clears the icon without changing
    // cvvDigitCount.
    if (cardType != null && !cardType.isEmpty()) {
      switch (cardType) {
        case "VISA":
          res = R.drawable.ic_visa;
          cvvDigitCount = 3;
          break;
        case "MAST":
          res = R.drawable.ic_mast;
          cvvDigitCount = 3;
          break;
        case "AMEX":
          res = R.drawable.ic_amex;
          cvvDigitCount = 4;
          break;
        case "DINR":
          res = R.drawable.ic_diners;
          cvvDigitCount = 3;
          break;
        case "MAES":
          res = R.drawable.ic_mastero;
          cvvDigitCount = 3;
          break;
        case "RUPAY":
          res = R.drawable.ic_rupay;
          cvvDigitCount = 3;
          break;
        default:
          break;
      }
    }
    if (res > 0) {
      cardIcon.setImageResource(res);

    } else {
      cardIcon.setImageDrawable(null);
    }
  }

  @OnClick({R.id.card_month_input, R.id.card_year_input})
  void onDateClick(View view) {
    // When a text field has focus, toggleKeyboard runs first and the popup opens 100 ms later;
    // otherwise it opens at once.
    if (cardNumber.hasFocus() || cardHolderName.hasFocus() || cardCVV.hasFocus()) {
      toggleKeyboard();
      this.view.postDelayed(() -> {
        showDataPopup(view);
      }, 100);
    } else {
      showDataPopup(view);
    }
  }

  private void showDataPopup(View view) {
    Context context = this.view.getContext();
    ListPopupWindow listPopupWindow = new ListPopupWindow(context);
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.view.getContext(),
        R.layout.date_spinner_item);
    // The clicked field decides which list is shown: months for the month field, years otherwise.
    dataAdapter.addAll(view.getId() == R.id.card_month_input ? getMonthsArray() : getYearsArray());
    listPopupWindow.setHeight(APPNucleus.getPlpImageHeight());
    listPopupWindow.setAnchorView(view);
    listPopupWindow.setModal(true);
    listPopupWindow.setAdapter(dataAdapter);
    listPopupWindow.setOnItemClickListener(
        (AdapterView.OnItemClickListener) (parent, view1, position, id) -> {
          if (view.getId() == R.id.card_month_input) {
            cardMonth.setText(dataAdapter.getItem(position));
          } else {
            cardYear.setText(dataAdapter.getItem(position));
          }
          // The expiry error is cleared only once both month and year hold a value.
          if (cardMonth.length() > 0 && cardYear.length() > 0) {
            expiryError.setText("");
          }
          listPopupWindow.dismiss();
        });

    // toggleKeyboard runs again on every dismissal, whether by item choice or by tapping outside.
    listPopupWindow.setOnDismissListener(this::toggleKeyboard);

    listPopupWindow.show();
  }

  @Override
  protected void init() {
    super.init();
    // CardNumberFormatter adds its own watcher to the number field; the dialog's prefix watcher is
    // added later in AddCardDialogView.init.
    cardNumber.addTextChangedListener(new CardNumberFormatter());
    cardCVV.setInputType(InputType.TYPE_CLASS_NUMBER);

  }

  String[] getYearsArray() {
    // Forty consecutive years starting at year, e.g. year 2030 gives "2030" through "2069".
    String[] years = new String[40];
    int initialYear = year;
    for (int i = 0; i < years.length; i++) {
      years[i] = "" + initialYear;
      initialYear++;
    }
    return years;
  }

  String[] getMonthsArray() {
    String currentYear = "" + year;
    // When the chosen year is the current one, months before month are dropped. For example, with
    // month 4 the list starts at Constants.months[3] and holds Constants.months.length - 3
    // entries.
    if (cardYear.getText().toString().equals(currentYear)) {
      int initialOffset = month - 1;
      int length = Constants.months.length - initialOffset;
      String[] months = new String[length];
      for (int i = 0; i < months.length; i++) {
        months[i] = Constants.months[initialOffset];
        initialOffset++;
      }
      return months;
    }
    return Constants.months;
  }


  public boolean validate() {
    boolean valid = true;

    // Every check runs, with no early exit, so all error labels are updated in one pass.
    valid = validateCardNumber();
    if (!validateName()) {
      valid = false;
    }
    if (!validateCVV()) {
      valid = false;
    }
    if (!validateExpiry()) {
      valid = false;
    }

    return valid;
  }


  boolean validateExpiry() {
    boolean valid = false;
    if (cardMonth.length() != 0 && cardYear.length() != 0) {
      // Integer.valueOf assumes both fields hold digits only.
      int enteredExpMonth = Integer.valueOf(cardMonth.getText().toString());
      int enteredExpYear = Integer.valueOf(cardYear.getText().toString());
      // In the current year the month must be month or later; in any other year, having a value is
      // enough.
      if (enteredExpYear == year) {
        if (enteredExpMonth < month) {
          expiryError.setText("Valid month & year, please.");
        } else {
          expiryError.setText("");
          valid = true;
        }
      } else {
        expiryError.setText("");
        valid = true;
      }
    } else {
      expiryError.setText("Expiry month & year, please.");
    }
    return valid;
  }


  boolean validateCardNumber() {
    boolean valid = false;
    // Spaces are removed before counting, so "4111 1111 1111 1" counts as 13 digits and passes.
    String enteredCardNumber = cardNumber.getText().toString().replace(" ", "");
    if (enteredCardNumber.length() == 0) {
      cardNumberError.setText("Card Number, please.");
    } else if (enteredCardNumber.length() < 13) {
      cardNumberError.setText("Minimum 13 digits, please.");

    } else {
      cardNumberError.setText("");
      valid = true;
    }
    return valid;

  }

  boolean validateName() {
    boolean valid = false;
    if (cardHolderName.length() == 0) {
      cardNameError.setText("Please enter the Name on Card.");
    } else {
      cardNameError.setText("");
      valid = true;
    }
    return valid;
  }

  boolean validateCVV() {
    boolean valid = false;
    // The CVV must match the brand's length exactly; with no known brand the previous length,
    // initially 3, applies.
    if (cardCVV.length() != cvvDigitCount) {
      cardCVVError.setText("Invalid CVV");
    } else {
      cardCVVError.setText("");
      valid = true;
    }
    return valid;
  }


}
