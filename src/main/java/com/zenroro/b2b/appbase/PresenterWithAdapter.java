package com.zenroro.b2b.appbase;

import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.core.views.ProgressiveListView;

import java.util.List;

/**
 * A loading presenter for a list screen: on binding it puts its adapter on the view's list, and
 * each completed load hands the adapter the items from getDataProvider and shows the content.
 */
public abstract class PresenterWithAdapter<T, A extends AILAdapter.RecyclerAdapter, V extends ProgressiveListView, R, P, I extends AbstractProcessor>
        extends ProcessorPresenter<V, R, P, I> {

    protected A adapter;

    protected abstract A getAdapter();

    /**
     * The items to show, or null before the first result.
     */
    protected abstract List<T> getDataProvider();

    @Override
    public void bindView(V view) {
        super.bindView(view);
        adapter = getAdapter();
        if (getDataProvider() != null) {
            adapter.setDataprovider(getDataProvider());
        }
        view.getContentView().setAdapter(adapter);
    }

    @Override
    protected void onComplete() {
        adapter.setDataprovider(getDataProvider());
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }
}
