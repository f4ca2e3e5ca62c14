package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Runs one bag request by the params' type (1 update, 2 fetch, 3 remove) and transforms the answer
 * into the cached VO, so the screen keeps one result across reloads. It also remembers a line
 * waiting to move to favourites after login, and whether the bag reloads on resume.
 */
public abstract class MyBagAbstractInteractor<R, VO extends BagTransformAbstract, P extends BagRequestAbstract, I extends BagItemAbstract, T extends BagTransformerAbstract<R, VO, P, I>>
        extends AbstractProcessor<VO, P> {

    private int pendingIndex = -1;
    private boolean refreshOnResume;

    public MyBagAbstractInteractor(P param, Scheduler scheduler, Subscriber<VO> subscriber) {
        super(param, scheduler, subscriber);
    }

    protected abstract Call<R> fetch(P param) throws InteractionException;

    protected abstract Call<R> update(P param) throws InteractionException;

    protected abstract Call<R> remove(P param) throws InteractionException;

    protected abstract VO getCachedResult();

    protected abstract T getTransformer();

    /**
     * A null call means the request changed the cached result itself (an emptied guest bag), which
     * is then handed back as it is.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected VO process(P param) throws InteractionException {
        Call<R> call;
        switch (param.getType()) {
            case BagRequestAbstract.UPDATE:
                call = update(param);
                break;
            case BagRequestAbstract.REMOVE:
                call = remove(param);
                break;
            default:
                call = fetch(param);
                break;
        }
        VO sink = getCachedResult();
        if (call != null) {
            Response<R> response = execute(call);
            getTransformer().transform(response.body(), sink, param);
        }
        return sink;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    public void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }

    public boolean isRefreshOnResume() {
        return refreshOnResume;
    }

    public void setRefreshOnResume(boolean refreshOnResume) {
        this.refreshOnResume = refreshOnResume;
    }
}
