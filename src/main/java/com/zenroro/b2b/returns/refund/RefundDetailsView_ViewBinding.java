/*
 * Connects RefundDetailsView's annotated fields to views in its layout by id, after the base
 * binding runs. Each add button gets its own debouncing listener, and both call onAddNeftClick.
 * unbind nulls every field, detaches both listeners through saved references and then calls the
 * base unbind. A second unbind throws IllegalStateException.
 */
package com.zenroro.b2b.returns.refund;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class RefundDetailsView_ViewBinding extends ProgressView_ViewBinding {
  private RefundDetailsView target;

  /**
   * This and addNeft2View are kept so unbind can detach the listeners after the matching fields
   * are nulled.
   */
  private View addNeft1View;

  private View addNeft2View;

  public RefundDetailsView_ViewBinding(RefundDetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", CustomTextView.class);
    target.sourceLabel = Utils.findRequiredViewAsType(source, R.id.source_label, "field 'sourceLabel'", CustomTextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'", CustomTextView.class);
    View view;
    // A missing id makes the lookup fail with this field-and-method description.
    view = Utils.findRequiredView(source, R.id.add_neft_btn_1, "field 'addNeft1' and method 'onAddNeftClick'");
    target.addNeft1 = Utils.castView(view, R.id.add_neft_btn_1, "field 'addNeft1'", CustomTextView.class);
    addNeft1View = view;
    // Suppresses rapid repeat taps, so a burst of taps sends only one ADD_NEFT_CLICK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_neft_btn_2, "field 'addNeft2' and method 'onAddNeftClick'");
    target.addNeft2 = Utils.castView(view, R.id.add_neft_btn_2, "field 'addNeft2'", CustomTextView.class);
    addNeft2View = view;
    // This is a separate listener object, but it calls the same method, so the handler cannot tell
    // which button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNeftClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RefundDetailsView target = this.target;
    // Guards against unbinding twice; target is cleared first so that a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundAmount = null;
    target.sourceLabel = null;
    target.sourceText = null;
    target.addNeft1 = null;
    target.addNeft2 = null;
    target.recyclerView = null;
    target.content = null;

    // Listeners are detached through the saved views because the target fields were already set to
    // null above.
    addNeft1View.setOnClickListener(null);
    addNeft1View = null;
    addNeft2View.setOnClickListener(null);
    addNeft2View = null;

    super.unbind();
  }
}
