/*
 * Binds a ProgressiveListView's recyclerView field to the list in its layout and clears it again
 * on unbind. The ProgressView binding runs first in the constructor and last in unbind, so the
 * parent's fields are set for as long as this one is.
 */
package com.zenroro.b2b.core.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

/**
 * Binds ProgressView's views, then the list. list_view must exist in the subclass layout.
 */
public class ProgressiveListView_ViewBinding extends ProgressView_ViewBinding {
  private ProgressiveListView target;

  public ProgressiveListView_ViewBinding(ProgressiveListView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressiveListView target = this.target;
    // A second unbind fails here because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
