/*
 * Connects a ClosableViewBase to its inflated layout. The constructor looks up the header and the
 * close button and routes clicks to onCloseClick. unbind clears the field and detaches the
 * listener, and it throws if it is called a second time.
 */
package com.zenroro.b2b.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ClosableViewBase_ViewBinding implements Unbinder {
  private ClosableViewBase target;

  private View view2131362036;

  public ClosableViewBase_ViewBinding(final ClosableViewBase target, View source) {
    this.target = target;

    View view;
    // The header lookup is optional, so a layout without a header leaves the field null instead of
    // failing.
    target.header = Utils.findOptionalViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    // The close button lookup is required, so a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    view2131362036 = view;
    // The debouncing listener collapses rapid repeated taps into a single onCloseClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClosableViewBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    view2131362036.setOnClickListener(null);
    view2131362036 = null;
  }
}
