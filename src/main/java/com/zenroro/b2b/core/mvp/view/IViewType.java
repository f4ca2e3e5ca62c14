package com.zenroro.b2b.core.mvp.view;

/**
 * A list item that tells its adapter which row layout it needs.
 */
public interface IViewType {

    int getViewType();
}
