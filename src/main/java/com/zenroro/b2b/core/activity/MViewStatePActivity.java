package com.zenroro.b2b.core.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

/**
 * An MVPActivity whose view keeps a view state across re-creation, as MViewstatePFragment does
 * for fragments: the saved state is handed to the new view before onBindView runs.
 */
public abstract class MViewStatePActivity<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>>
        extends MVPActivity<V, P> {

    private static final String VIEW_STATE = "internalSavedViewState";

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        view.restoreState(savedInstanceState != null ? savedInstanceState.<VS>getParcelable(VIEW_STATE) : null);
        super.onViewCreated(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        VS state = view.saveState();
        if (state != null) {
            outState.putParcelable(VIEW_STATE, state);
        }
        super.onSaveInstanceState(outState);
    }
}
