package com.zenroro.b2b.core.mvp.view;

import android.os.Parcelable;
import android.view.View;

/**
 * A view that keeps its display state in a Parcelable, so its host can save it and hand it back
 * through restoreState after a re-creation. restoreState is called after createView, with null
 * when there is nothing saved.
 */
public abstract class ViewStateView<VS extends Parcelable> implements IView {

    protected View view;
    protected VS viewState;

    public void restoreState(VS viewState) {
        this.viewState = viewState;
    }

    public VS saveState() {
        return viewState;
    }

    public VS getViewState() {
        return viewState;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
