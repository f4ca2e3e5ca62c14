/*
 * Creates an account from a RegisterRequest and returns the parsed response body, turning selected
 * server errors into InteractionException codes that the presenter branches on. For a 400 response
 * only the first entry of the error data is checked: code 605 becomes an exception with code 4 and
 * code 302 one with code 3, both carrying the server's detail text.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.RegisterResponse;
import com.zenroro.b2b.model.request.RegisterRequest;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ConfirmPhoneInteractor extends AbstractProcessor<RegisterResponse, RegisterRequest> {
  private static final int ACCOUNT_EXISTS_ERROR = 605;
  private static final int UNVERIFIED_EMAIL = 302;


  public ConfirmPhoneInteractor(RegisterRequest requestParams, Scheduler scheduler, Subscriber<RegisterResponse> subscriber) {
    super(requestParams, scheduler, subscriber);
  }

  @Override protected RegisterResponse process(RegisterRequest registerRequest) throws InteractionException {
    return (RegisterResponse) execute(UIRetrofitConnector.getInstance().createAccount(registerRequest)).body();
  }


  @Override
  protected Response checkSuccess(Response response) throws InteractionException {
    if (response.isSuccessful()) {
      return response;
    }else{

      if (response.code() == 400) {
        CommonErrorModel exception = null;
        // Any other first-entry code, or null error data, falls through to the parent check below.
        try {
          exception = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
          if (exception.getData() != null) {
            if (exception.getData().get(0).getCode() == ACCOUNT_EXISTS_ERROR) {
              throw new InteractionException(exception.getData().get(0).getDetail(), 4);
            } else if(exception.getData().get(0).getCode() == UNVERIFIED_EMAIL){
              throw new InteractionException(exception.getData().get(0).getDetail(), 3);
            }
          }
        } catch (IOException e) {
          throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
        }
      }
    }

    return super.checkSuccess(response);
  }
}
