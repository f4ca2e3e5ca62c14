/*
 * A DialogFragment whose view object is made from getViewClass each time the dialog's view is
 * created. The subclass binds it in onBindView once the Android view exists and unbinds it in
 * onUnbindView after teardown. It also listens for events, ignoring them by default, and gives
 * subclasses a per-instance image-request tag.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A dialog whose view is built by reflection from getViewClass, like MVFragment: the view exists
 * only between onCreateView and onDestroyView.
 */
public abstract class MVDialogFragment<V extends IView> extends DialogFragment implements IViewPrimitive<V>, EventListener {

    protected V view;
    /**
     * Unique per instance, so image requests tagged with it belong to this dialog alone.
     */
    final String tag = "" + System.nanoTime();

    protected abstract void onBindView();

    protected abstract void onUnbindView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any reflection failure is rethrown as an Error that keeps only the message, so a view
        // class that cannot be made stops the dialog from being created.
        try {
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        view.createView(inflater, container);
        return view.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view tree has been built and returned, so onBindView can reach
        // it.
        onBindView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view object is torn down and dropped before onUnbindView runs, so getview returns
        // null inside onUnbindView.
        this.view.onDestroyView();
        this.view = null;
        onUnbindView();
    }

    @Override
    public V getview() {
        return view;
    }

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        this.view = getViewClass().newInstance();
    }

    @Override
    public void onEvent(Event event) {
    }

    protected final String getPicassoTag() {
        return tag;
    }
}
