/*
 * Base processor that fetches a response of type A through a Retrofit call. It rejects empty data
 * and maps the rest to R with a Mapper that the subclass sets up.
 */
package com.zenroro.basetemplate.mastertemplate.transform;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.basetemplate.mastertemplate.mapper.Mapper;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public abstract class AbstractProcessorWithMapper<A extends BaseResponseModel, R, P, M extends Mapper<A, R>> extends AbstractProcessor<R, P> {
    protected M mapper;

    public AbstractProcessorWithMapper(P request, Scheduler scheduler, Subscriber<R> subscriber) {
        super(request, scheduler, subscriber);
        // This runs inside the constructor, before any subclass field initializers execute.
        // Implementations must therefore set mapper without relying on their own fields.
        initiateTransformer();
    }

    protected R transform(A data) {
        return mapper.map(data);
    }

    protected abstract void initiateTransformer();

    protected abstract boolean isEmpty(A data);

    protected abstract R getCachedResult();
    @Override
    protected R process(P request) throws InteractionException {
        // Assigned first, so result already holds this value if fetching or the emptiness check
        // below throws.
        result = getCachedResult();
        final Response<A> transactionModelResponse = execute(fetch(request));
        // Retrofit returns a null body for unsuccessful responses, so isEmpty must accept null.
        final A data = transactionModelResponse.body();
        if (isEmpty(data)) {
            throw new InteractionException("", 2);
        }
        return transform(data);
    }


    protected abstract Call<A> fetch(P request);
}
