/*
 * Carries the view's state from one view of the dialog to the next. It is held in viewState while
 * the view is gone, and kept in the instance Bundle under VIEW_STATE across a re-creation.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.core.mvp.view.ViewStateView;

/**
 * An MVDialogFragment whose view keeps a view state across re-creation, as in MviewStateFragment.
 */
public abstract class MViewStateDialogFragment<VS extends Parcelable, V extends ViewStateView<VS>> extends MVDialogFragment<V> {

    private static final String VIEW_STATE = "internalSavedViewState";
    private VS viewState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Bundle is read only when no state is held in memory, so state kept by an earlier
        // onDestroyView wins.
        if (viewState == null && savedInstanceState != null) {
            viewState = savedInstanceState.getParcelable(VIEW_STATE);
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has built the view and before onViewCreated calls onBindView, with null
        // when nothing was saved.
        view.restoreState(viewState);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onDestroyView the view is null, so the state kept at that point is saved instead.
        VS state = view != null ? view.saveState() : viewState;
        if (state != null) {
            outState.putParcelable(VIEW_STATE, state);
        }
    }

    @Override
    public void onDestroyView() {
        // Taken before super, which sets view to null.
        viewState = view.saveState();
        super.onDestroyView();
    }
}
