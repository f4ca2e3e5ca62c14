/*
 * Extends the ProgressView binding. The super call binds the base fields first. This class then
 * binds the list, the close button and the divider, and wires the close button to onCloseClick
 * through a debouncing listener. The button view is kept so unbind can remove that listener before
 * the superclass clears its own bindings.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class DelightMenuDialogView_ViewBinding extends ProgressView_ViewBinding {
  private DelightMenuDialogView target;

  private View view7f0a00f4;

  public DelightMenuDialogView_ViewBinding(DelightMenuDialogView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", AppCompatImageView.class);
    view7f0a00f4 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DelightMenuDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeButton = null;
    target.divider = null;

    // Removing the listener drops the anonymous listener's hold on the dialog view, which it
    // reaches through target.
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;

    super.unbind();
  }
}
