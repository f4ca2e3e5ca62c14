/*
 * Connects ReturnMethodView's recyclerView field to the list_view view in a given layout, and
 * clears that field again on unbind. Each instance can be unbound only once.
 */
package com.zenroro.b2b.returns.method;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

/**
 * Binds the method list of ReturnMethodView.
 */
public class ReturnMethodView_ViewBinding implements Unbinder {
  private ReturnMethodView target;

  public ReturnMethodView_ViewBinding(ReturnMethodView target, View source) {
    this.target = target;

    // Throws if list_view is missing from the source layout or is not a RecyclerView, so the
    // layout must keep that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnMethodView target = this.target;
    // A second unbind fails loudly, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
