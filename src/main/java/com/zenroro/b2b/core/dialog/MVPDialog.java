package com.zenroro.b2b.core.dialog;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * An MViewDialog with a presenter, as MVPFragment is to MVFragment: the presenter lives from
 * onCreate to onDestroy and is bound to the view while it exists.
 */
public abstract class MVPDialog<V extends IView, P extends BasePresenter<V>> extends MViewDialog<V>
        implements IPresenterPrimitive<V, P> {

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            presenter = getPresenterClass().newInstance();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        presenter.setPicassoTag(getPicassoTag());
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
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }
}
