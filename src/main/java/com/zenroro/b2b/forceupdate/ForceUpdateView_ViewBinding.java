/*
 * Wires ForceUpdateView's update button to its onClick method and removes that listener on unbind.
 * The button view is kept in a field so unbind can detach the listener; a second unbind throws
 * because target is already null.
 */
package com.zenroro.b2b.forceupdate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ForceUpdateView_ViewBinding implements Unbinder {
  private ForceUpdateView target;

  private View view7f0a046b;

  public ForceUpdateView_ViewBinding(final ForceUpdateView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_button, "method 'onClick'");
    view7f0a046b = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap dispatches one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a046b.setOnClickListener(null);
    view7f0a046b = null;
  }
}
