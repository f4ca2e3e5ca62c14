/*
 * Looks up the group tile's title text and horizontal list by id on the item view and assigns them
 * to the group holder's fields. The lookup throws if either id is missing or holds the wrong view
 * type. unbind clears both fields and may be called only once.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class DelightMenuAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private DelightMenuAdapter.GroupViewHolder target;

  public DelightMenuAdapter$GroupViewHolder_ViewBinding(DelightMenuAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field name in its exception, so a layout without
    // R.id.title fails when the holder is created rather than later in update.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DelightMenuAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
