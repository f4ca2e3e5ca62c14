/*
 * Binds a ClosableTitleView directly to the view it wraps, with no parent binding. The title and
 * the done button are optional and left null when absent, while the close button is required and
 * its absence throws. unbind clears the fields and listeners, handles a done button that was never
 * found, and throws if it is called twice.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ClosableTitleView_ViewBinding implements Unbinder {
  private ClosableTitleView target;

  private View doneButtonClickView;

  private View closeButtonView;

  public ClosableTitleView_ViewBinding(ClosableTitleView target, View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'title'", AppCompatTextView.class);
    View view;
    // findViewById may return null; in that case castView stores null and no listener is attached.
    view = source.findViewById(R.id.done_button);
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", AppCompatTextView.class);
    if (view != null) {
      doneButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDoneClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClosableTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.doneButton = null;

    // This is null when the layout had no done button, so there is no listener to detach.
    if (doneButtonClickView != null) {
      doneButtonClickView.setOnClickListener(null);
      doneButtonClickView = null;
    }
    // There is no super.unbind here because this class implements Unbinder directly.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
