/*
 * Connects a ReturnView to its inflated layout: it assigns the content frame and next button
 * fields and attaches click listeners that call the view's onNextClick and onBackClick. It keeps
 * the clicked views so unbind can detach those listeners and release every reference.
 */
package com.zenroro.b2b.returns;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ReturnView_ViewBinding implements Unbinder {
  private ReturnView target;

  private View nextButtonView;

  private View backButtonView;

  @UiThread
  public ReturnView_ViewBinding(ReturnView target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    View view;
    // Throws if the next button is missing, since both the field and the click handler depend on
    // it.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", AppCompatImageView.class);
    nextButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so one quick
    // tap sends one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.nextButton = null;

    // Removing the listeners stops clicks from calling into a view that has been unbound.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
