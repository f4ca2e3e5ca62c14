package com.zenroro.b2b.core.mvp.presenter;

/**
 * Presenter bound to at most one view at a time. It may outlive its view (a fragment's presenter
 * lives from onCreate to onDestroy), so work that ends later checks didViewAttached first.
 */
public class BasePresenter<V> {

    /**
     * The host's image-request tag, so images loaded for this screen carry one tag.
     */
    protected String picassoTag;
    private V view;

    public void setPicassoTag(String picassoTag) {
        this.picassoTag = picassoTag;
    }

    public void bindView(V view) {
        this.view = view;
    }

    public void unBindView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean didViewAttached() {
        return view != null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
