package com.zenroro.b2b.core.mvp.presenter;

import android.os.Parcelable;

/**
 * A presenter whose state its host saves with the instance state and hands back after a
 * re-creation.
 */
public abstract class StateBasePresenter<V, PS extends Parcelable> extends BasePresenter<V> {

    /**
     * Null means there is nothing to keep.
     */
    public abstract PS saveState();

    public abstract void restoreState(PS state);
}
