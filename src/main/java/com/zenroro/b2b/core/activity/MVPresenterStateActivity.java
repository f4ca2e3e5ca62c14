/*
 * Saves and restores a presenter's Parcelable state across activity recreation. The state is read
 * from the saved Bundle before the parent onCreate chain runs, then given to the presenter in
 * onCreatePresenter, after the view is bound.
 */
package com.zenroro.b2b.core.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.presenter.StateBasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MVPresenterStateActivity<PS extends Parcelable, V extends IView, P extends StateBasePresenter<V, PS>>
        extends MVPActivity<V, P> {
    /**
     * Bundle key for the presenter state.
     */
    private static final String INTERNAL_PRESENTER_STATE = "internalSavedFragmentState8954201239547";
    PS presenterState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // Read before super.onCreate so presenterState is set by the time that chain reaches
            // onCreatePresenter.
            restorePresenterState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        PS presenterState = presenter.saveState();
        this.presenterState = presenterState;
        // A null state from the presenter is not written, so on restore getParcelable returns null
        // and nothing is restored.
        if (presenterState != null) {
            outState.putParcelable(INTERNAL_PRESENTER_STATE, presenterState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Only restored when a state was found; a fresh start leaves the presenter unchanged.
        if(presenterState != null) {
            presenter.restoreState(presenterState);
        }
    }

    private final void restorePresenterState(Bundle bundle) {
        presenterState = bundle.getParcelable(INTERNAL_PRESENTER_STATE);
    }
}
