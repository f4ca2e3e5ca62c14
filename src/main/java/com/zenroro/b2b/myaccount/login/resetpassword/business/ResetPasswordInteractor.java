/*
 * Makes the reset-password call through the API client and turns the HTTP response into a
 * ResetPasswordResponse for the subscriber. The base processor receives the params, scheduler and
 * subscriber, and process does the call. checkSuccess passes successful responses through and
 * turns a 400 with an error body into an InteractionException carrying the server's message. It
 * leaves every other failure to the base class.
 */
package com.zenroro.b2b.myaccount.login.resetpassword.business;

import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.client.BlackBoltAPIService;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ResetPasswordInteractor extends AbstractProcessor<ResetPasswordInteractor.ResetPasswordResponse, ResetPasswordParams> {

    private String errorMessage;

    public ResetPasswordInteractor(ResetPasswordParams resetPasswordParams, Scheduler scheduler,
                                   Subscriber<ResetPasswordResponse> subscriber) {
        super(resetPasswordParams, scheduler, subscriber);
    }

    @Override
    protected ResetPasswordResponse process(ResetPasswordParams resetPasswordParams) throws InteractionException {
        Response<BlackBoltAPIService.ResetPasswordResponse> response = execute(APPNucleus.getKeycloackAPIClient().resetPassword(resetPasswordParams));
        // The message is always null on this path. The email comes from the body when there is one
        // and is null otherwise.
        return new ResetPasswordResponse(response.isSuccessful(),
                null,
                response.body() != null ? response.body().email : null);
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if(response.isSuccessful()){
            return response;
        }
        try {
            // For a 400, the error body is read once as a string and parsed with the shared Gson
            // instance into ResetPasswordResponse. Its message field supplies the error text, sent
            // with code 4.
            if (response.errorBody() != null &&  response.code() == 400) {
                String errorBody = response.errorBody().string();
                ResetPasswordResponse errorResponse = AbstractRetrofitClient.getGson().fromJson(errorBody, ResetPasswordResponse.class);
                throw new InteractionException(errorResponse.getErrorMessage(), 4);
            }
        } catch (Exception e) {
            throw new InteractionException(e.getMessage(), 4);
        }
        return super.checkSuccess(response);
    }

    /**
     * One result type serves both paths: a successful call fills the email, and a parsed 400 fills
     * the message.
     */
    public static final class ResetPasswordResponse {

        private final boolean isSuccessfull;
        private final String message;
        private final String email;
        public String getErrorMessage(){
            return message;
        }
        public String getEmail(){
            return email;
        }
        public ResetPasswordResponse( boolean successful, String message, String email){
            this.isSuccessfull = successful;
            this.email = email;
            this.message = message;
        }
    }
}
