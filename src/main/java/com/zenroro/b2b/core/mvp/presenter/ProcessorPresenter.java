package com.zenroro.b2b.core.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.core.primitives.IProgressView;

import rx.Subscriber;

/**
 * Presenter that loads through one interactor. The first load creates it with createInteractor;
 * later loads subscribe the same interactor again, so it can build on its last result. Each load
 * ends in onComplete, or in onFail with the InteractionException's type and message. While resumed,
 * a tap on a retry panel (RETRY_BUTTON_CLICK) calls retry if the last load failed.
 */
public abstract class ProcessorPresenter<V, R, P, I extends AbstractProcessor> extends BasePresenter<V>
        implements EventListener {

    protected I interactor;
    protected R result;
    protected P requestParams;
    /**
     * The server's error type of the last failure, if it named one.
     */
    protected String errorType;
    private boolean failed;

    /**
     * Sets interactor, subscribed with getSubscriber.
     */
    protected abstract void createInteractor(P params);

    protected abstract void onComplete();

    protected abstract void retry();

    public void load(P params) {
        requestParams = params;
        failed = false;
        onStart();
        if (interactor == null) {
            createInteractor(params);
        } else {
            interactor.subscribe(getSubscriber(), params);
        }
    }

    /**
     * Runs before each request.
     */
    protected void onStart() {
    }

    /**
     * By default a view that shows progress shows the error, with the type as its error code.
     */
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            hideProgressView();
            if (getView() instanceof IProgressView) {
                ((IProgressView) getView()).showError(message, errorType);
            }
        }
    }

    protected void hideProgressView() {
    }

    public R getResult() {
        return result;
    }

    /**
     * The request of the last load.
     */
    public P getRequestParams() {
        return requestParams;
    }

    public boolean isBusy() {
        return interactor != null && interactor.hasActiveSubscription();
    }

    protected Subscriber<R> getSubscriber() {
        return new Subscriber<R>() {
            @Override
            public void onNext(R r) {
                result = r;
            }

            @Override
            public void onCompleted() {
                release();
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                release();
                failed = true;
                // Checked exceptions reach here wrapped by Exceptions.propagate.
                Throwable cause = e instanceof InteractionException ? e : e.getCause();
                if (cause instanceof InteractionException) {
                    InteractionException exception = (InteractionException) cause;
                    errorType = exception.getServiceErrorType();
                    onFail(exception.getType(), exception.getMessage());
                } else {
                    errorType = null;
                    onFail(1, "Sorry! something went wrong. Please try again.");
                }
            }
        };
    }

    /**
     * Clears the finished subscription, so isBusy turns false and the next load can start.
     */
    private void release() {
        if (interactor != null) {
            interactor.cancel();
        }
    }

    protected void disruptInteractor() {
        if (interactor != null) {
            interactor.dumb();
            interactor = null;
        }
    }

    /**
     * A host that reloads on the tap itself loads this presenter during the dispatch, so the retry
     * runs after it and only if nothing has loaded since the failure.
     */
    @Override
    public void onEvent(Event event) {
        if ("RETRY_BUTTON_CLICK".equals(event.getType())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (failed && didViewAttached()) {
                        retry();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disruptInteractor();
    }
}
