package com.zenroro.b2b.core.mvp;

import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A host that builds its view by reflection from getViewClass (which needs a public no-argument
 * constructor) and hands it out through getview.
 */
public interface IViewPrimitive<V extends IView> {

    Class<V> getViewClass();

    V getview();
}
