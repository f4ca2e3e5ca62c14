/*
 * Adds a toolbar to a progress screen. Once the parent has created the view, the bound Toolbar
 * goes to the subclass's createToolBarView. The wrapper it returns is kept until onDestroyView,
 * which tears it down and drops it.
 */
package com.zenroro.b2b.core.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * A ProgressView with a toolbar (R.id.toolbar) wrapped in the ToolBarView the subclass makes in
 * createToolBarView.
 */
public abstract class ToolBarProgressView<CV extends View, TB extends ToolBarView> extends ProgressView<CV> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TB toolBarView;

    protected abstract TB createToolBarView(Toolbar toolbar);

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        toolBarView = createToolBarView(toolbar);
    }

    public TB getToolBarView() {
        return toolBarView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getToolBarView returns null until createView runs again.
        toolBarView.onDestroyView();
        toolBarView = null;
    }
}
