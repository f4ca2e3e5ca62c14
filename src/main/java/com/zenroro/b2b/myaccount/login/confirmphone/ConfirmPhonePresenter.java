/*
 * Runs ConfirmPhoneInteractor on the io scheduler and turns its outcome into view updates or
 * dispatcher events. A failure with code 4 starts the OTP flow from the request's phone, email and
 * social details. Code 3 dispatches ACCOUNT_EXISTS_ERROR with the message for the fragment's
 * dialog, and other codes are shown on the view. A success with token details stores them and
 * dispatches SIGN_IN_EVENT.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.RegisterResponse;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AppUtils;

import rx.schedulers.Schedulers;

public class ConfirmPhonePresenter extends ProcessorPresenter<ConfirmPhoneNumberView, RegisterResponse, RegisterRequest, ConfirmPhoneInteractor> {
  static final String ACCOUNT_EXISTS_ERROR = "ACCOUNT_EXISTS_ERROR";

  @Override protected void createInteractor(RegisterRequest registerRequest) {
    interactor = new ConfirmPhoneInteractor(registerRequest, Schedulers.io(), getSubscriber());
  }

  @Override
  protected void onFail(int errorCode, String errorMessage) {
    // Failures are dropped when no view is attached, so no event is dispatched and no OTP flow
    // starts then.
    if (didViewAttached()) {
      if(errorCode == 4 ) {
        startOtpFlow();
      }else if(errorCode == 3){
        final CoreEvent event = new CoreEvent(ACCOUNT_EXISTS_ERROR, new Bundle());
        event.getmExtra().putString("DATA", errorMessage);
        APPNucleus.getmDispatcher().dispatchEvent(event);
      }else{
        getView().showError(errorMessage, errorCode);
      }

    }
  }

  private void startOtpFlow() {
    AppUtils.startOtpFlow(new GenerateOtpRequestParams(requestParams.userDetails.getMobileNumber(), false, true, requestParams.userDetails.getEmailId(), null, null, null, true, false, false, requestParams.userDetails.getSocialIdentityProvider(), requestParams.userDetails.getSocialToken()));
  }

  @Override protected void onComplete() {
    // This is read before the attachment check, so the token is stored and sign-in is dispatched
    // even when the view is gone. A result without token details only hides progress.
    Keycloack.Data keycloak = getResult().getData().getTokenDetails();
    if (didViewAttached()) {
      getView().hideProgress();
    }

    if (keycloak != null) {
      AuthenticationManager.getInstance().setKeycloack(keycloak);
      final CoreEvent event = new CoreEvent("SIGN_IN_EVENT", new Bundle());
      event.getmExtra().putBoolean("DATA", true);
      event.getmExtra().putString("RESULT_ACTION", "");
      APPNucleus.getmDispatcher().dispatchEvent(event);

    }


  }

  @Override protected void retry() {
    load(requestParams);
  }

}
