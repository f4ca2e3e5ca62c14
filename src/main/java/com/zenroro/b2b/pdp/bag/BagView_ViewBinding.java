/*
 * Connects a BagView to its inflated layout. The constructor looks up the four bound views, stores
 * them in the target's fields, and routes clicks on add_to_bag and check_out_button to
 * onFavoriteChange through ButterKnife's DebouncingOnClickListener. unbind reverses this and may
 * run only once per binding, because a second call throws.
 */
package com.zenroro.b2b.pdp.bag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BagView_ViewBinding implements Unbinder {
  private BagView target;

  /**
   * Kept only so unbind can detach the add_to_bag listener after the target's fields have been
   * cleared.
   */
  private View view2131361890;

  private View view2131362019;

  public BagView_ViewBinding(BagView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the library's error message if the id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.add_to_bag, "field 'addToBag' and method 'onFavoriteChange'");
    target.addToBag = Utils.castView(view, R.id.add_to_bag, "field 'addToBag'", AppCompatTextView.class);
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteChange(clickedView);
      }
    });
    // Both buttons share one handler, and onFavoriteChange tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.check_out_button, "field 'checkoutButton' and method 'onFavoriteChange'");
    target.checkoutButton = Utils.castView(view, R.id.check_out_button, "field 'checkoutButton'", AppCompatTextView.class);
    view2131362019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteChange(clickedView);
      }
    });
    target.addToBagCheckoutHolder = Utils.findRequiredView(source, R.id.add_to_bag_checkout_holder, "field 'addToBagCheckoutHolder'");
    target.addToBagCheckoutProgress = Utils.findRequiredView(source, R.id.add_to_bag_checkout_progress, "field 'addToBagCheckoutProgress'");
  }

  @Override
  public void unbind() {
    BagView target = this.target;
    // Because target is set to null first, a repeated unbind throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToBag = null;
    target.checkoutButton = null;
    target.addToBagCheckoutHolder = null;
    target.addToBagCheckoutProgress = null;

    // Listeners are removed through the stored views, not through target, whose fields were just
    // set to null.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362019.setOnClickListener(null);
    view2131362019 = null;
  }
}
