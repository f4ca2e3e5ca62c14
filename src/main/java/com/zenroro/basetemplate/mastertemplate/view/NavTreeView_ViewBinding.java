/*
 * Extends TitleTextView's binding, so the inherited title fields are bound first and the list
 * after them.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class NavTreeView_ViewBinding extends TitleTextView_ViewBinding {
  private NavTreeView target;

  public NavTreeView_ViewBinding(NavTreeView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavTreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clears its own field before super.unbind clears the inherited ones; a repeated unbind throws
    // before super is reached.
    super.unbind();
  }
}
