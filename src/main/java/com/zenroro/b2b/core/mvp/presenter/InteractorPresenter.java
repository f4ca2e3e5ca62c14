/*
 * Loads through one interactor and keeps its last emitted value in result. load shows progress on
 * an IProgressView. It then lets createInteractor make and subscribe the interactor, or subscribes
 * the existing one again with a new subscriber. On completion or error the subscriber cancels the
 * interactor's subscription before touching the view. Completion hides progress and calls
 * upDateView only while a view is bound. onDestroy disposes of the interactor.
 */
package com.zenroro.b2b.core.mvp.presenter;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.primitives.IProgressView;

import rx.Subscriber;

/**
 * Presenter that loads through one interactor and redraws its view with upDateView when the
 * result arrives; a failure shows as the view's error.
 */
public abstract class InteractorPresenter<V, R, P, I extends AbstractProcessor> extends BasePresenter<V> {

    protected I interactor;
    protected R result;

    /**
     * Sets interactor, subscribed with getSubscriber.
     */
    protected abstract void createInteractor(P params);

    protected abstract void upDateView();

    public void load(P params) {
        if (didViewAttached() && getView() instanceof IProgressView) {
            ((IProgressView) getView()).showProgress("");
        }
        // Only the first load goes through createInteractor; later loads reuse the same interactor
        // with a new Subscriber.
        if (interactor == null) {
            createInteractor(params);
        } else {
            interactor.subscribe(getSubscriber(), params);
        }
    }

    public R getResult() {
        return result;
    }

    protected Subscriber<R> getSubscriber() {
        return new Subscriber<R>() {
            @Override
            public void onNext(R r) {
                // Set even when no view is bound, so getResult still returns the last value after
                // the view returns.
                result = r;
            }

            @Override
            public void onCompleted() {
                interactor.cancel();
                if (didViewAttached()) {
                    if (getView() instanceof IProgressView) {
                        ((IProgressView) getView()).hideProgress();
                    }
                    upDateView();
                }
            }

            @Override
            public void onError(Throwable e) {
                interactor.cancel();
                // Checked exceptions arrive wrapped, so the cause is taken. An
                // InteractionException of type 2, "No items found", shows that message with code
                // 2; any other failure shows the fixed text with type 1.
                Throwable cause = e instanceof InteractionException ? e : e.getCause();
                if (didViewAttached() && getView() instanceof IProgressView) {
                    ((IProgressView) getView()).showError(cause instanceof InteractionException
                            ? cause.getMessage() : "Sorry! something went wrong. Please try again.",
                            cause instanceof InteractionException ? ((InteractionException) cause).getType() : 1);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no load has run yet.
        if (interactor != null) {
            interactor.dumb();
            interactor = null;
        }
    }
}
