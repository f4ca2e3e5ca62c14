/*
 * Binds a ClosableProgressView to its layout on top of the parent binding. The title and the done
 * button must exist and be AppCompatTextViews, and the close button must exist, or lookup throws.
 * Click listeners call the target's onDoneClick and onCloseClick. unbind clears the fields and
 * both listeners, then the parent's bindings, and throws if it is called twice.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ClosableProgressView_ViewBinding extends ProgressView_ViewBinding {
  private ClosableProgressView target;

  private View doneButtonClickView;

  private View closeButtonView;

  public ClosableProgressView_ViewBinding(ClosableProgressView target, View source) {
    super(target, source);
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", AppCompatTextView.class);
    doneButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // The close button is needed only for its listener, so it is kept here and not stored on the
    // target.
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
    ClosableProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.doneButton = null;

    // Listeners are detached so the views no longer reference the target.
    doneButtonClickView.setOnClickListener(null);
    doneButtonClickView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
