/*
 * Connects a SizeQuantityShareView to its layout for ButterKnife: the constructor finds each
 * required view by id, casts it into the target's fields, and gives the size, quantity and share
 * texts debounced click listeners that all call the target's onClick. The remaining fields are
 * looked up without listeners. unbind clears every field and detaches the three listeners, and may
 * be called only once.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SizeQuantityShareView_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind, where null marks bindings already cleared.
   */
  private SizeQuantityShareView target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View view2131362717;

  private View view2131362592;

  private View view2131362690;

  public SizeQuantityShareView_ViewBinding(final SizeQuantityShareView target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.size_selected, "field 'sizeSelected' and method 'onClick'");
    target.sizeSelected = Utils.castView(view, R.id.size_selected, "field 'sizeSelected'", AppCompatTextView.class);
    view2131362717 = view;
    // All three clickable texts share one handler; onClick tells them apart by the view's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_selected, "field 'quantitySelected' and method 'onClick'");
    target.quantitySelected = Utils.castView(view, R.id.quantity_selected, "field 'quantitySelected'", AppCompatTextView.class);
    view2131362592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareCTA' and method 'onClick'");
    target.shareCTA = Utils.castView(view, R.id.share, "field 'shareCTA'", AppCompatTextView.class);
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound without listeners; the presenter writes to tip, sizeMapLayout and
    // sizeMapText directly.
    target.shippingDetailsContainer = Utils.findRequiredViewAsType(source, R.id.shipping_details_container, "field 'shippingDetailsContainer'", ConstraintLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", AppCompatImageView.class);
    target.sizeMapLayout = Utils.findRequiredViewAsType(source, R.id.size_map_text, "field 'sizeMapLayout'", ConstraintLayout.class);
    target.sizeMapText = Utils.findRequiredViewAsType(source, R.id.size_detail_msg, "field 'sizeMapText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SizeQuantityShareView target = this.target;
    // Guards against a second unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeSelected = null;
    target.quantitySelected = null;
    target.shareCTA = null;
    target.shippingDetailsContainer = null;
    target.tip = null;
    target.sizeMapLayout = null;
    target.sizeMapText = null;

    // Detaching listeners stops the views from calling into the released target.
    view2131362717.setOnClickListener(null);
    view2131362717 = null;
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
  }
}
