/*
 * Runs the user-exists lookup for UserExistsPresenter. The presenter builds it with the IO
 * scheduler and its own subscriber. process then makes the network call through the shared
 * Retrofit connector and hands back the response body.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

class UserExistsInteractor extends AbstractProcessor<UserExistsResponse, UserExistsRequest> {
    UserExistsInteractor(UserExistsRequest request, Scheduler scheduleOn, Subscriber<UserExistsResponse> subscriber) {
        super(request, scheduleOn, subscriber);
    }

    @Override
    protected UserExistsResponse process(UserExistsRequest request) throws InteractionException {
        Response<UserExistsResponse> response = execute(UIRetrofitConnector.getInstance().getUserExistsResponse(request));
        // Stores the body in the inherited result field as well as returning it.
        result = response.body();
        return response.body();
    }


}
