/*
 * Sends a password change request authorised with the current access token and reports whether the
 * server accepted it. checkSuccess turns a 400 response with an error body into an
 * InteractionException with code 4, carrying the first error's detail or a generic message, and
 * leaves other failures to the parent class.
 */
package com.zenroro.b2b.myaccount.login.changepassword.business;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.ErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.PasswordReset;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ChangePasswordInteractor extends AbstractProcessor<Boolean, PasswordReset> {


  public ChangePasswordInteractor(PasswordReset passwordReset, Scheduler scheduler, Subscriber<Boolean> subscriber) {
    super(passwordReset, scheduler, subscriber);
  }

  @Override protected Boolean process(PasswordReset passwordReset) throws InteractionException {
    // Only the response's success flag is returned; the response body is not read.
    return execute(APPNucleus.getUiAPIClient().changePassword(AuthenticationManager.getInstance().getAccessToken(), passwordReset)).isSuccessful();
  }

  @Override
  protected Response checkSuccess(Response response) throws InteractionException {
    if (response.isSuccessful()) {
      return response;
    }
    String errorJSON;
    try {
      if (response.errorBody() != null && response.code() == 400) {
        errorJSON = response.errorBody().string();
        ErrorModel errorModel = AbstractRetrofitClient.getGson().fromJson(errorJSON, ErrorModel.class);
        // Uses the first error's detail when one is present, and otherwise a generic message.
        String message = (errorModel.getData()!=null && errorModel.getData().getMessage()!=null && errorModel.getData().getMessage().getErrors()!=null && !errorModel.getData().getMessage().getErrors().isEmpty() && errorModel.getData().getMessage().getErrors().get(0) !=null ) ?errorModel.getData().getMessage().getErrors().get(0).getDetail():"Sorry! something went wrong. Please try again.";
        throw new InteractionException(message, 4);
      }
    } catch (Exception e) {
      throw new InteractionException(e.getMessage(), 4);
    }
    // Reached for other failure codes, or for a 400 without an error body.
    return super.checkSuccess(response);
  }
}
