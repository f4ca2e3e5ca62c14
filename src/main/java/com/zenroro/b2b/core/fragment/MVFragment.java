package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A fragment whose view is built by reflection from getViewClass; the view exists only between
 * onCreateView and onDestroyView, and subclasses bind and unbind it in onBindView and
 * onUnbindView. With hasOptionMenu it adds getMenu to the options menu, whose items go out as
 * TOOL_BAR_EVENT like the toolbar's own menu.
 */
public abstract class MVFragment<V extends IView> extends AtomicFragment implements IViewPrimitive<V>, EventListener {

    protected V view;
    /**
     * Unique per instance, so image requests tagged with it belong to this fragment alone.
     */
    final String tag = "" + System.nanoTime();

    protected abstract void onBindView();

    protected abstract void onUnbindView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(hasOptionMenu());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        onBindView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public boolean onBackpressed() {
        return view.onBackPressed();
    }

    @Override
    public void onEvent(Event event) {
    }

    protected boolean hasOptionMenu() {
        return false;
    }

    protected int getMenu() {
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getMenu() != 0) {
            inflater.inflate(getMenu(), menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle extra = new Bundle();
        extra.putInt("TYPE", item.getItemId());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ToolBarView.TOOL_BAR_EVENT, extra));
        return true;
    }

    protected final String getPicassoTag() {
        return tag;
    }
}
