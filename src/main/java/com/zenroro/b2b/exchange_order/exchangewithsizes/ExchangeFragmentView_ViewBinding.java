/*
 * Connects ExchangeFragmentView's seven annotated fields to views found by id in the source
 * layout. It fails if any required view is missing or has the wrong type. unbind sets all seven
 * fields to null and throws if it is called a second time.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ExchangeFragmentView_ViewBinding implements Unbinder {
  private ExchangeFragmentView target;

  @UiThread
  public ExchangeFragmentView_ViewBinding(ExchangeFragmentView target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing id points straight at the
    // field that needs it.
    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeList'", RecyclerView.class);
    target.txvGreetCustomer = Utils.findRequiredViewAsType(source, R.id.txv_greet_customer, "field 'txvGreetCustomer'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", RelativeLayout.class);
    target.sizeSelect = Utils.findRequiredViewAsType(source, R.id.txv_size_select, "field 'sizeSelect'", TextView.class);
    target.sizeMessage = Utils.findRequiredViewAsType(source, R.id.txv_select_size, "field 'sizeMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.sizeList = null;
    target.txvGreetCustomer = null;
    target.submitButton = null;
    target.closeButton = null;
    target.progressBar = null;
    target.sizeSelect = null;
    target.sizeMessage = null;
  }
}
