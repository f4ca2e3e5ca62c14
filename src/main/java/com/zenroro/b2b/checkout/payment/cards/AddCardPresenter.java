/*
 * Looks up the card brand from the typed card prefix and completes the dialog's CardTransform
 * before announcing the added card. It listens for dispatcher events only between onResume and
 * onPause. A prefix event starts a lookup when the prefix differs from the last one requested. A
 * done event either finishes at once or waits for a lookup to end, marking that with
 * finishWhenDone. onComplete and onFail both finish a waiting done event by calling
 * dispatchAndSetValues.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResolveInteractor;
import com.zenroro.b2b.checkout.payment.cards.business.CardTypeResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import rx.schedulers.Schedulers;

public class AddCardPresenter
    extends ProcessorPresenter<AddCardDialogView, CardTypeResponse, String, CardTypeResolveInteractor> {

  /**
   * Sent by the dialog when fewer than six digits remain; handling it clears requestParams so the
   * same prefix triggers a new lookup when it is typed again.
   */
  public static final String RESET_BIN_PARAMS = "RESET_BIN_PARAMS";

  /**
   * Set when the user pressed done while a lookup was running or needed; the next completion or
   * failure then finishes the flow.
   */
  boolean finishWhenDone;
  /**
   * Last prefix given to createInteractor; retry repeats the lookup with it.
   */
  String param;

  @Override
  protected void retry() {
    load(param);
  }

  @Override
  protected void onComplete() {
    // The brand icon updates only when the view is attached and the response carries
    // paymentTypeInfo.
    if (didViewAttached() && getResult().paymentTypeInfo!= null) {
      getView().addCardFormView
          .updateCardType(getResult().paymentTypeInfo.bankCode);
    }
    if (finishWhenDone) {
      // The flag is cleared before dispatching, so a later completion does not send the card a
      // second time.
      finishWhenDone = false;
      dispatchAndSetValues();
    }
  }

  @Override
  protected void createInteractor(String param) {
    this.param = param;
    interactor = new CardTypeResolveInteractor(param, Schedulers.io(), getSubscriber());
  }

  @Override
  protected void onFail(int errorCode, String errorMessage) {
    if(didViewAttached()){
      // On failure, the bank and type codes stored on the transform are cleared, together with the
      // icon, so no stale brand is carried over.
      CardTransform transform = ( (AddCardDialogView)getView() ).transform;
      if (transform != null) {
        transform.setBankCode( null);
        transform.setTypeCode(null);
        getView().addCardFormView.updateCardType( null);
      }
    }
    if (finishWhenDone) {
      finishWhenDone = false;
      dispatchAndSetValues();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener(AddCardDialogView.CARD_NUMBER_CHANGED_EVENT, this);
    APPNucleus.getmDispatcher().removeEventListener(AddCardDialogView.DONE_EDIT_EVENT, this);
    APPNucleus.getmDispatcher().removeEventListener(RESET_BIN_PARAMS, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    APPNucleus.getmDispatcher().addEventListener(AddCardDialogView.CARD_NUMBER_CHANGED_EVENT, this);
    APPNucleus.getmDispatcher().addEventListener(AddCardDialogView.DONE_EDIT_EVENT, this);
    APPNucleus.getmDispatcher().addEventListener(RESET_BIN_PARAMS, this);
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    if (event.getType().equals(AddCardDialogView.CARD_NUMBER_CHANGED_EVENT)) {
      String data = ((CoreEvent) event).getmExtra().getString("DATA");
      // Typing that leaves the first six digits unchanged does not start a new lookup.
      if (!data.equals(requestParams)) {
        load(data);
      }
    } else if (event.getType().equals(AddCardDialogView.DONE_EDIT_EVENT)) {
      // While a lookup runs, finishing is postponed and a progress indicator is shown.
      if(isBusy()){
        finishWhenDone = true;
        getView().showProgressWithoutMessage();
      } else if (!( (AddCardDialogView)getView()).transform.hasTypeCode()) {
        finishWhenDone = true;
        getView().showProgressWithoutMessage();
        load(requestParams);
      } else {
        dispatchAndSetValues();
      }
    } else if (event.getType().equals(RESET_BIN_PARAMS)) {
      requestParams = "";
    }
  }

  private void dispatchAndSetValues() {
    CardTransform cardTransform = getView().transform;
    // With a lookup result, the bank code also replaces the card type. Without one, the card type
    // fills a missing bank code and "CREDIT_CARD" fills a missing type code.
    if (getResult() != null) {
      if (getResult().paymentTypeInfo != null) {
        cardTransform.setBankCode( getResult().paymentTypeInfo.bankCode);
        cardTransform.setCardType(getResult().paymentTypeInfo.bankCode);
      }
      cardTransform.setTypeCode(getResult().typeCode);
      cardTransform.setBinNumber(getResult().binNumber);
    } else {
      if (cardTransform.getBankCode() == null){
        cardTransform.setBankCode( getView().transform.getCardType());
      }
      if (!cardTransform.hasTypeCode()) {
        cardTransform.setTypeCode("CREDIT_CARD");
      }
    }
    CoreEvent cardAddedEvent = new CoreEvent(AddCardDialogView.CARD_ADDED_EVENT, new Bundle());
    cardAddedEvent.getmExtra().putParcelable("DATA",getView().transform);
    // CLOSE_EVENT is dispatched before CARD_ADDED_EVENT, which carries the completed transform
    // under "DATA".
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    APPNucleus.getmDispatcher().dispatchEvent(cardAddedEvent);
  }
}
