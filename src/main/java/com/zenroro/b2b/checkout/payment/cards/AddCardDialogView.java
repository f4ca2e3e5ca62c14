/*
 * Collects a new card's details in a dialog and hands them to the presenter through the app-wide
 * dispatcher. On every edit of the number field, the first six digits without spaces are sent as
 * CARD_NUMBER_CHANGED_EVENT, or RESET_BIN_PARAMS is sent when fewer digits remain. When the form
 * validates, the entered values are copied into the shared CardTransform and DONE_EDIT_EVENT is
 * sent. AddCardPresenter reads and completes that same transform, so onDoneClick must fill it
 * before the event goes out.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class AddCardDialogView extends ProgressView<View> {

  /**
   * Event names sent through APPNucleus's dispatcher and matched by AddCardPresenter.onEvent.
   */
  public static final String DONE_EDIT_EVENT = "DONE_EDIT_EVENT";
  public static final String CARD_ADDED_EVENT = "CARD_ADDED_EVENT";
  public static final String CARD_NUMBER_CHANGED_EVENT = "CARD_NUMBER_CHANGED_EVENT";
  /**
   * Number of leading digits sent as the card prefix.
   */
  public static final int PREFIX_COUNT = 6;



  @BindView(R.id.form_holder)
  View cardHolder;
  ClosableTitleView titleView;
  AddCardFormView addCardFormView;
  /**
   * Holds the card being edited; the presenter reads and fills it after DONE_EDIT_EVENT, so it
   * must not be null by then.
   */
  CardTransform transform;



  @OnClick(R.id.main_cta)
  void onDoneClick() {
    // Nothing is sent when validation fails, so the form's error labels stay on screen.
    if (addCardFormView.validate()) {
      // An existing transform is reused so that codes already stored on it by the presenter or by
      // update survive.
      CardTransform transform = this.transform != null ? this.transform : new CardTransform();
      this.transform = transform;

      transform.setCvv(addCardFormView.cardCVV.getText().toString());
      String cardNumber = addCardFormView.cardNumber.getText().toString();

      // The masked form keeps the first and last space-separated groups, e.g. "4111 1111 1111
      // 1234" becomes "4111-xxxx-xxxx-1234".
      String [] tmp = cardNumber.split("\\s+");
      transform.setCardNumberMorphed(tmp[0]+"-xxxx-xxxx-"+tmp[tmp.length-1]);

      // The spaces inserted for display are removed from the stored number.
      cardNumber = cardNumber.replace(" ", "");
      transform.setCardNumber(cardNumber);
      transform.setCardHoldersName(addCardFormView.cardHolderName.getText().toString());
      transform.setExpMonth(addCardFormView.cardMonth.getText().toString());
      transform.setExpYear(addCardFormView.cardYear.getText().toString());
      transform.setSaveForNextTransaction(addCardFormView.saveCartd.isChecked());
      transform.setCardType( addCardFormView.cardType);

      // The presenter completes the transform in response to this event and then closes the
      // dialog.
      CoreEvent event = new CoreEvent(DONE_EDIT_EVENT, null);
      APPNucleus.getmDispatcher().dispatchEvent(event);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.payment_add_card_dialog_layout;
  }

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    // init reads view and cardHolder, so it runs only after super.createView.
    init();
  }

  protected void init() {
    titleView = new ClosableTitleView(view);
    addCardFormView = new AddCardFormView(cardHolder);
    addCardFormView.cardCVV.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        onDoneClick();
      }
      // Returning false lets the keyboard's default Done handling still run.
      return false;
    });

    // A single event and Bundle are reused for every edit; each dispatch overwrites DATA.
    final CoreEvent event = new CoreEvent(CARD_NUMBER_CHANGED_EVENT, new Bundle());
    addCardFormView.cardNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String text = addCardFormView.cardNumber.getText().toString().replace(" ", "");

        // For example, "4111 11" becomes "411111" and is sent as the prefix; "4111" instead resets
        // the presenter's stored prefix and clears the card icon.
        if (text.length() >= PREFIX_COUNT) {
          event.getmExtra().putString("DATA", text.substring(0, PREFIX_COUNT));
          APPNucleus.getmDispatcher().dispatchEvent(event);
        } else {
          APPNucleus.getmDispatcher().dispatchEvent(new  CoreEvent(AddCardPresenter.RESET_BIN_PARAMS, null));
          addCardFormView.updateCardType("");
        }
      }
    });
  }

  /**
   * The transform is always stored; the fields are refilled only when above is true. The CVV is
   * never restored, and setting the number text fires the watcher again.
   */
  public void update(CardTransform transform, boolean above) {
    this.transform = transform;
    if (above) {
      addCardFormView.cardNumber.setText(this.transform.getCardNumber());
      addCardFormView.cardHolderName.setText(this.transform.getCardHoldersName());
      addCardFormView.cardMonth.setText(this.transform.getExpMonth());
      addCardFormView.cardYear.setText(this.transform.getExpYear());
      addCardFormView.saveCartd.setChecked(this.transform.isSaveForNextTransaction());
      addCardFormView.cardType =  this.transform.getCardType();
      addCardFormView.updateCardType(this.transform.getCardType());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    titleView.onDestroyView();
    addCardFormView.onDestroyView();
  }

  @Override
  public View getContentView() {
    return view;
  }

  @Override
  public boolean onBackPressed() {
    // Returning false means this view does not consume the back press.
    return false;
  }
}
