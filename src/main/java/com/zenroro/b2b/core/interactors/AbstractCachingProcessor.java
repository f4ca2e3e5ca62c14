/*
 * Wraps a blocking process(param) call in an RxJava Observable that does the work on a given
 * scheduler and delivers the single result on the Android main thread. subscribe stores the
 * parameter and starts the work, and cancel unsubscribes. The last result stays readable through
 * getResult until dumb clears it.
 */
package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;

public abstract class AbstractCachingProcessor<R, P> implements Observable.OnSubscribe<R> {
    protected Observable<R> observable;
    protected R result;
    protected R resultForCache;
    protected P param;
    Subscription subscription;
    protected Observable<R> observableForCache;
    Subscription subscriptionForCache;

    protected abstract R process(P param) throws InteractionException;

    public R getResult() {
        return result;
    }

    public P getParam() {
        return param;
    }

    public AbstractCachingProcessor(P param, Scheduler scheduler, Subscriber<R> subscriber, String requestID) {
        // Observable.create(this) makes call below do the work once for each subscriber.
        observable = Observable.create(this).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        if (subscriber != null) {
            // Only subscribe stores param, so with a null subscriber param stays null until a
            // later subscribe call.
            subscribe(subscriber, param);
        }
        observableForCache = Observable.create(this).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void call(Subscriber<? super R> subscriber) {
        try {
            // Runs on the scheduler's thread; the result is kept in the field as well as emitted.
            this.result = process(param);
            subscriber.onNext(this.result);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Exceptions.propagate rethrows unchecked, wrapping checked exceptions such as
            // InteractionException in a RuntimeException.
            throw Exceptions.propagate(e);
        }
    }


    public void cancel() {
        // The field is cleared even if the subscription had already ended; this is what makes
        // hasActiveSubscription return false.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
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

    /**
     * Stays true from subscribe until cancel, even after the work has completed.
     */
    public boolean hasActiveSubscription() {
        return subscription != null;
    }


    protected void throwServerError() throws InteractionException {
        throw new InteractionException("Sorry! something went wrong. Please try again", 3);
    }
}
