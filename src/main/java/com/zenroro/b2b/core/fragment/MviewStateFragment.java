package com.zenroro.b2b.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zenroro.b2b.core.mvp.view.ViewStateView;

/**
 * An MVFragment whose view keeps a view state: it is taken from the view when the view goes (to
 * the back stack or with the instance state) and handed back to the new view before onBindView.
 */
public abstract class MviewStateFragment<VS extends Parcelable, V extends ViewStateView<VS>> extends MVFragment<V> {

    private static final String VIEW_STATE = "internalSavedViewState";
    private VS viewState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewState == null && savedInstanceState != null) {
            viewState = savedInstanceState.getParcelable(VIEW_STATE);
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        view.restoreState(viewState);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VS state = view != null ? view.saveState() : viewState;
        if (state != null) {
            outState.putParcelable(VIEW_STATE, state);
        }
    }

    @Override
    public void onDestroyView() {
        viewState = view.saveState();
        super.onDestroyView();
    }

    /**
     * Opens the soft keyboard for the view that has the focus.
     */
    protected void showKeyBoard() {
        View focused = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
