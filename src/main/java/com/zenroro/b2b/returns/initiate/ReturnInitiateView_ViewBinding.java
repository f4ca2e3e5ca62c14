/*
 * Binds ReturnInitiateView's fields and OK click on top of the ProgressView bindings, and undoes
 * them on unbind. The constructor looks up each required view in source, failing with the field
 * name if one is missing. It wires the OK button to onDoneClick through a debouncing listener.
 * unbind clears the same fields and listener and then the base bindings.
 */
package com.zenroro.b2b.returns.initiate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

/**
 * Binds ReturnInitiateView's content, message and OK button over the ProgressView bindings.
 */
public class ReturnInitiateView_ViewBinding extends ProgressView_ViewBinding {
  private ReturnInitiateView target;

  /**
   * Held so that unbind can remove the click listener set in the constructor.
   */
  private View doneView;

  public ReturnInitiateView_ViewBinding(final ReturnInitiateView target, View source) {
    super(target, source);

    this.target = target;

    target.contentMain = Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'");
    target.message = Utils.findRequiredViewAsType(source, R.id.initiate_message, "field 'message'", CustomTextView.class);
    View view = Utils.findRequiredView(source, R.id.initiate_done, "method 'onDoneClick'");
    doneView = view;
    // Debouncing drops rapid repeat taps, so one press sends one INITIATE_DONE_CLICK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnInitiateView target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMain = null;
    target.message = null;

    doneView.setOnClickListener(null);
    doneView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
