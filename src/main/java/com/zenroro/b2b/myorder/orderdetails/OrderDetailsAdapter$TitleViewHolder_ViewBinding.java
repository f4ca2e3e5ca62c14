/*
 * Wires a title row's views into the matching TitleViewHolder fields and routes taps on the
 * tracking link and directions views to the holder's handlers. The tracking handler receives the
 * tapped view, because the link is stored in that view's tag. unbind clears the fields and
 * listeners again and may be called only once.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.TitleViewHolder target;

  private View trackingClickView;

  private View directionsClickView;

  @UiThread
  public OrderDetailsAdapter$TitleViewHolder_ViewBinding(
      final OrderDetailsAdapter.TitleViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tracking_url, "field 'trackingUrl' and method 'onTrackingClick'");
    target.trackingUrl = Utils.castView(view, R.id.tracking_url, "field 'trackingUrl'", CustomTextView.class);
    trackingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed because onTrackingClick reads the link from its tag.
        target.onTrackingClick(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.directions, "field 'directions' and method 'onDirectionsClick'");
    target.directions = Utils.castView(view, R.id.directions, "field 'directions'", CustomTextView.class);
    directionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDirectionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.TitleViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.trackingUrl = null;
    target.name = null;
    target.address = null;
    target.directions = null;

    // Detaching the listeners drops their reference to the holder.
    trackingClickView.setOnClickListener(null);
    trackingClickView = null;
    directionsClickView.setOnClickListener(null);
    directionsClickView = null;
  }
}
