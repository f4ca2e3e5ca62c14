package com.zenroro.b2b.core.mvp;

import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A host that builds its presenter by reflection from getPresenterClass (which needs a public
 * no-argument constructor).
 */
public interface IPresenterPrimitive<V extends IView, P extends BasePresenter<V>> {

    Class<P> getPresenterClass();
}
