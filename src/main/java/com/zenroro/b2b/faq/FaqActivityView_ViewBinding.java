/*
 * Wires the toolbar back button of a FaqActivityView to onBackClick through a debounced click
 * listener, and keeps a reference to the button so that unbind can remove the listener later. Each
 * instance binds once in its constructor and can unbind once.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class FaqActivityView_ViewBinding implements Unbinder {
  private FaqActivityView target;

  private View view2131362844;

  public FaqActivityView_ViewBinding(final FaqActivityView target, View source) {
    this.target = target;

    View view;
    // Throws when tool_bar_back_button is absent from the source view, naming onBackClick in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onBackClick'");
    view2131362844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target here makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362844.setOnClickListener(null);
    view2131362844 = null;
  }
}
