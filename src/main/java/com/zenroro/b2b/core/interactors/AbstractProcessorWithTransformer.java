package com.zenroro.b2b.core.interactors;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Call;
import rx.Scheduler;
import rx.Subscriber;

/**
 * An interactor that fetches one answer A for its request P and hands it to a transformer T,
 * which fills the result R given by getCachedResult. An empty answer fails with type 2 (no data).
 */
public abstract class AbstractProcessorWithTransformer<A, R, P, T extends AbstractTransformer<R, A, P>>
        extends AbstractProcessor<R, P> {

    protected T transformer;

    public AbstractProcessorWithTransformer(P param, Scheduler scheduler, Subscriber<R> subscriber) {
        super(param, scheduler, subscriber);
    }

    protected abstract Call<A> fetch(P param);

    protected abstract void initiateTransformer();

    protected abstract boolean isEmpty(A answer);

    /**
     * The object the transformer writes into.
     */
    protected abstract R getCachedResult();

    @Override
    protected R process(P param) throws InteractionException {
        // Made here rather than in the constructor, which may start the work before subclass
        // fields are set.
        if (transformer == null) {
            initiateTransformer();
        }
        A answer = (A) execute(fetch(param)).body();
        if (isEmpty(answer)) {
            throw new InteractionException("No items found", 2);
        }
        R out = getCachedResult();
        transformer.transform(out, answer, param);
        return out;
    }
}
