/*
 * Connects ReasonView's annotated fields to views in its layout by id, after the base binding has
 * handled its own fields. Clicks on the spinner mask reach onReasonSpinnerClick through a
 * debouncing listener. unbind reverses this: it nulls every field, detaches that listener and then
 * hands over to the base unbind. A second unbind throws IllegalStateException.
 */
package com.zenroro.b2b.returns.reason;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class ReasonView_ViewBinding extends ProgressView_ViewBinding {
  private ReasonView target;

  /**
   * Kept so unbind can still detach the click listener after target.spinnerMask has been nulled.
   */
  private View spinnerMaskView;

  public ReasonView_ViewBinding(ReasonView target, View source) {
    super(target, source);

    this.target = target;

    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", NestedScrollView.class);
    View view;
    // A missing id makes the lookup fail, and this description of the field and method goes into
    // the error.
    view = Utils.findRequiredView(source, R.id.return_reason_spinner_mask, "field 'spinnerMask' and method 'onReasonSpinnerClick'");
    target.spinnerMask = Utils.castView(view, R.id.return_reason_spinner_mask, "field 'spinnerMask'", AppCompatEditText.class);
    spinnerMaskView = view;
    // Suppresses rapid repeat taps so one burst opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonSpinnerClick();
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.retun_reason_comments, "field 'comments'", AppCompatEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.spinnerAnchor = Utils.findRequiredView(source, R.id.return_spinner_anchor, "field 'spinnerAnchor'");
  }

  @Override
  public void unbind() {
    ReasonView target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so that a repeat call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMain = null;
    target.spinnerMask = null;
    target.comments = null;
    target.title = null;
    target.spinnerAnchor = null;

    spinnerMaskView.setOnClickListener(null);
    spinnerMaskView = null;

    super.unbind();
  }
}
