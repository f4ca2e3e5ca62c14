package com.zenroro.b2b.core.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * A ProgressView whose content is a list (R.id.list_view), laid out by the manager the subclass
 * gives in getLayoutManager.
 */
public abstract class ProgressiveListView<LM extends RecyclerView.LayoutManager> extends ProgressView<RecyclerView> {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    protected abstract LM getLayoutManager();

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        contentView.setLayoutManager(getLayoutManager());
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }
}
