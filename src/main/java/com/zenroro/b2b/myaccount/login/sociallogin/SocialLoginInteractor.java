/*
 * Exchanges a social provider token for a Keycloack token. It sends the request through
 * BlackBoltRetrofitConnector and returns the response body. checkSuccess turns failed responses
 * into InteractionException kinds: a 400 with error code 605 gives kind 4, and every other failure
 * gives the generic kind-1 message.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import com.zenroro.b2b.client.BlackBoltRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SocialLoginInteractor extends AbstractProcessor<Keycloack,SocialLoginParam> {

    public SocialLoginInteractor(SocialLoginParam params,
                                 Scheduler mainThread,
                                 Subscriber<Keycloack> result) {
        super(params, mainThread, result);
    }

    @Override
    protected Keycloack process(SocialLoginParam socialLoginParam) throws InteractionException {

        Response<Keycloack> response =
                execute(BlackBoltRetrofitConnector.getInstnce().socialLogin(socialLoginParam.getRequest()));

        // Stores the body in the inherited result field and also returns it; the body may be null
        // if the server sends none.
        result = response.body();
        return result;
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.isSuccessful()) {
            return response;
        }

        // Only 400 has a case. It has no break because every path inside it throws, and every
        // other status falls through to the generic exception below.
        switch (response.code()) {
            case 400:
                try {
                    CommonErrorModel error = constructUsingJson(response.errorBody().string(),
                            CommonErrorModel.class);
                    int errorCode = error.getData().get(0).getCode();

                    if (errorCode == 605) {
                        // For code 605, the exception message is the mobile number from the
                        // error's metadata rather than user-facing text.
                        throw new InteractionException(error.getData().get(0).getMetaData().getMobileNumber(),
                                4);
                    } else {
                        throw new InteractionException("Sorry! something went wrong. Please try again.",
                                1);
                    }
                } catch (IOException ex) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.",
                            1);
                }
        }
        // Any other unsuccessful status code
        throw new InteractionException("Sorry! something went wrong. Please try again.",
                1);
    }
}
