/*
 * Binds the progress bar of an OrderListAdapter.LoadMoreHolder to the load-more layout by id and
 * clears it on unbind. A second unbind throws because target is already null.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class OrderListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.LoadMoreHolder target;

  public OrderListAdapter$LoadMoreHolder_ViewBinding(OrderListAdapter.LoadMoreHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if progress_bar is missing or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
