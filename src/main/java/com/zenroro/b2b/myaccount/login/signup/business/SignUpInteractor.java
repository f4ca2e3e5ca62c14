/*
 * Creates an account. It builds a register request from a SignUpParam, sends it through the UI API
 * client and, on success, passes the returned token details to the AuthenticationManager
 * singleton. The result reports whether the HTTP call succeeded, along with the apiErrorMessage
 * field. checkSuccess overrides the base class hook and turns failed responses into
 * InteractionException kinds, chosen by HTTP status and the first server error code.
 */
package com.zenroro.b2b.myaccount.login.signup.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.RegisterResponse;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AccountUtils;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SignUpInteractor extends AbstractProcessor<SignUpInteractor.Result, SignUpParam> {

    /**
     * status mirrors response.isSuccessful(); error is whatever apiErrorMessage holds when process
     * returns.
     */
    public static final class Result {
        private final boolean status;
        private final String error;

        public boolean isStatus() {
            return status;
        }

        public String getError() {
            return error;
        }

        public Result(boolean status, String error) {
            this.status = status;
            this.error = error;
        }
    }
    /**
     * Instance state shared by checkSuccess and process; checkSuccess resets it to null when
     * reading the error body fails.
     */
    private String apiErrorMessage = null;

    public SignUpInteractor(SignUpParam params, Scheduler mainThread, Subscriber<Result> result) {
        super(params, mainThread, result);
    }

    @Override
    protected Result process(SignUpParam signUpParam) throws InteractionException {

        // Arguments follow the positional order of AccountUtils.createRegisterRequest; the final
        // flag is always false here.
        RegisterRequest registerRequest =
                AccountUtils.createRegisterRequest(signUpParam.getName(),
                        signUpParam.getEmail(), signUpParam.getPhone(),
                        signUpParam.getPassword(), signUpParam.getGender(), signUpParam.getSessionID(),
                        signUpParam.getPassPhrase(), signUpParam.getSocialToken(),
                        signUpParam.getSocialClient(), false);
        Response<RegisterResponse> response = execute(APPNucleus.getUiAPIClient().createAccount(registerRequest));
        if(response.isSuccessful()) {
            // The getter chain assumes a successful response always has a body with data and token
            // details; a null anywhere along it would throw here.
            AuthenticationManager.getInstance().setKeycloack(response.body().getData().getTokenDetails());
        }
        return new Result(response.isSuccessful(), apiErrorMessage);
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        }
        try {
            if (response.errorBody() != null) {
                // An OkHttp body's string() consumes the stream, so the error body can be read
                // only this once. Only the first entry of the data list is used, and an empty list
                // would throw outside the IOException catch.
                CommonErrorModel error = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
                if (!response.isSuccessful()) {
                    int errorCode = error.getData().get(0).getCode();
                    String message = error.getData().get(0).getDetail();
                    // Mapping: a 400 with code 605 gives kind 3; a 400 with 302 or 203 gives kind
                    // 6; any other 400 gives kind 1. For example, a 409 with code 102 gives kind
                    // 4, with the server's detail text as the message.
                    if (response.code() == 400) {
                        if (errorCode == 605) {
                            throw new InteractionException(message, 3);
                        } else if (errorCode == 302
                                || errorCode == 203) {
                            throw new InteractionException(message, 6);
                        } else {
                            throw new InteractionException(message, 1);

                        }
                    } else if (response.code() == 409
                            && errorCode == 102) {
                        throw new InteractionException(message, 4);
                    }
                }
                // Other combinations, such as a 500 or a 409 with a different code, return the
                // unsuccessful response unchanged, so process then builds Result(false,
                // apiErrorMessage).
                return response;
            }
        } catch (IOException ex) {
            // A failed read of the error body falls through to the generic kind-1 exception below.
            apiErrorMessage = null;
        }
        // Reached when there is no error body or reading it throws IOException, and reported with
        // kind 1.
        throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
    }

}
