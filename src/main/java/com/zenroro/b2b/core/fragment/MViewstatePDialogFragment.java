/*
 * Gives the view-state dialog fragment a presenter of type P, with the same lifecycle as the plain
 * fragment variant. The presenter is created by reflection in onCreate and bound and unbound
 * through onBindView and onUnbindView. Pause and resume are forwarded after the superclass call,
 * and the presenter is destroyed and cleared in onDestroy. V is a view whose state type VS is
 * Parcelable.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MViewstatePDialogFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>>
        extends MViewStateDialogFragment<VS, V> implements IPresenterPrimitive<V, P> {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // initializePresenter is final, so subclasses shape creation only through
            // getPresenterClass and onCreatePresenter.
            initializePresenter();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
    }

    @Override
    protected void onBindView() {
        presenter.bindView(view);
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // From here on the fragment holds no presenter.
        presenter = null;
    }

    protected void onCreatePresenter() {

    }

    protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();

    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

    }
}
