/*
 * Wires a product row's views into the matching OrderDetailsAdapter.ProductViewHolder fields. It
 * also connects the return, cancel and exchange views to the holder's click methods. The
 * constructor looks up each view by id in the row view, and a missing id fails at once. unbind
 * clears the holder's fields and detaches the listeners, which is why each clickable view is also
 * kept in a field of its own.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ProductViewHolder target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View returnClickView;

  private View cancelClickView;

  private View exchangeClickView;

  @UiThread
  public OrderDetailsAdapter$ProductViewHolder_ViewBinding(
      final OrderDetailsAdapter.ProductViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row layout, and the quoted field name
    // appears in the error message.
    target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.status_recycler, "field 'statusRecyclerView'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.product_return, "field 'returnButton' and method 'onReturnClick'");
    target.returnButton = Utils.castView(view, R.id.product_return, "field 'returnButton'", CustomTextView.class);
    returnClickView = view;
    // The debouncing listener ignores taps that come right after one it has just handled, so a
    // quick double tap dispatches a single return event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.product_cancel, "field 'cancelButton'", CustomTextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
    target.deliveryInfo = Utils.findRequiredViewAsType(source, R.id.delivered_on, "field 'deliveryInfo'", CustomTextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.product_size, "field 'size'", CustomTextView.class);
    target.productColor = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'productColor'", CustomTextView.class);
    target.brandSize = Utils.findRequiredViewAsType(source, R.id.brand_size, "field 'brandSize'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txv_exchange, "field 'txvExchange' and method 'onExchangeClick'");
    target.txvExchange = Utils.castView(view, R.id.txv_exchange, "field 'txvExchange'", AppCompatTextView.class);
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExchangeClick();
      }
    });
    target.qty = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'qty'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.ProductViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRecyclerView = null;
    target.price = null;
    target.returnButton = null;
    target.cancelButton = null;
    target.deliveryInfo = null;
    target.size = null;
    target.productColor = null;
    target.brandSize = null;
    target.txvExchange = null;
    target.qty = null;

    // The listeners call methods on the holder; detaching them releases that reference.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
  }
}
