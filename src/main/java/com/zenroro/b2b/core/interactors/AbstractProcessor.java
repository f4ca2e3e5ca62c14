/*
 * Base for network interactions. A subclass implements process(param), which may call execute with
 * a Retrofit call, and this class runs it on a given scheduler and delivers the one result on the
 * Android main thread. Failures become an InteractionException with a numeric type: connection and
 * unexpected errors give 1, HTTP 400 gives 8 or 1, and 401 gives 4 after logout. A service error
 * message set by a subclass replaces any failure with type 6. cancel ends the Rx subscription,
 * while cancelCurrentCall aborts the HTTP call in flight.
 */
package com.zenroro.b2b.core.interactors;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.service.AuthenticationManager;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;

public abstract class AbstractProcessor<R, P> implements Observable.OnSubscribe<R> {
    protected Observable<R> observable;
    protected R result;
    protected String serviceErrorMessage;
    protected String serviceErrorType;
    protected P param;
    Subscription subscription;
    protected Call<Response> call;

    protected abstract R process(P param) throws InteractionException;

    protected static <T> T constructUsingJson(String jsonResponse, Class<T> clas) {
        // Builds a default Gson on every call; Gson returns null for empty input.
        return new Gson().fromJson(jsonResponse, clas);
    }

    public R getResult() {
        return result;
    }


    public P getParam() {
        return param;
    }

    public AbstractProcessor(P param, Scheduler scheduler, Subscriber<R> subscriber) {
        observable = Observable.create(this).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        if (subscriber != null) {
            // param is stored only by subscribe, so with a null subscriber it stays null until a
            // later subscribe call.
            subscribe(subscriber, param);
        }
    }

    @Override
    public void call(Subscriber<? super R> subscriber) {
        try {
            this.result = process(param);
            subscriber.onNext(this.result);
            subscriber.onCompleted();
        } catch (Exception e) {
            // If a subclass set serviceErrorMessage before failing, that message is delivered
            // instead of the original exception.
            propogateError(e);
        }
    }

    protected void propogateError(Exception e) {
        if (isServiceError()) {
            InteractionException exception =
                    new InteractionException(serviceErrorMessage, 6);
            exception.setServiceErrorType(serviceErrorType);
            throw Exceptions.propagate(exception);
        } else {
            throw Exceptions.propagate(e);
        }
    }

    public void cancel() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    public void cancelCurrentCall() {
        // The field is cleared only when this actually cancels; a call that was already cancelled
        // stays referenced.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
    }

    public void subscribe(Subscriber<R> subscriber, P param) {
        this.param = param;
        subscription = observable.subscribe(subscriber);
    }

    public void dumb() {
        cancel();
        this.result = null;
    }

    public boolean hasActiveSubscription() {
        return subscription != null;
    }

    protected Response execute(Call callInput) throws InteractionException {
        // Keeps the call in the field so that cancelCurrentCall can abort it while it blocks on
        // the calling thread.
        this.call = callInput;
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            // A timeout and any other I/O failure, including a cancelled call, both give the same
            // type 1 connection message.
            if (e instanceof SocketTimeoutException) {
                throw new InteractionException("Sorry! not able to connect to our servers. Please try after a bit.",
                        1);
            } else {
                throw new InteractionException("Sorry! not able to connect to our servers. Please try after a bit.",
                        1);
            }
        } catch (Exception e) {
            // Overrides of handleCommonException are expected to throw, because after it returns
            // execute passes the still-null response to checkSuccess.
            handleCommonException(e);
        }
        checkSuccess(response);
        return response;

    }


    protected Response checkSuccess(Response response) throws InteractionException {
        String responseStr;
        if (!response.isSuccessful()) {
            if (response.code() == 400) {
                try {
                    // On a 400, the first detail from the error body becomes a type 8 message;
                    // malformed JSON, a failed body read or a missing detail falls through to the generic type 1.
                    CommonErrorModel model = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
                    responseStr = model.getData().get(0).getDetail();
                    // InteractionException is not among the types caught below, so this one leaves
                    // the method.
                    throw new InteractionException(responseStr, 8);
                } catch (JsonSyntaxException | IOException | NullPointerException | IndexOutOfBoundsException ex) {
                }
                throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
            } else if (response.code() == 401) {
                // A 401 logs the user out through the shared AuthenticationManager before failing
                // with type 4.
                AuthenticationManager.getInstance().logout();
                throw new InteractionException("Please Login to continue.", 4);
            } else {
                throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
            }
        }
        // A successful response, meaning any 2xx code by Retrofit's isSuccessful, passes through
        // unchanged.
        return response;
    }

    protected void handleCommonException(Exception exception) throws InteractionException {
        throw new InteractionException("Sorry! something went wrong. Please try again.",
                1);
    }

    protected boolean isServiceError() {
        // An empty message counts as no service error, so only a non-empty one leads to type 6.
        return serviceErrorMessage != null && !serviceErrorMessage.isEmpty();
    }
}
