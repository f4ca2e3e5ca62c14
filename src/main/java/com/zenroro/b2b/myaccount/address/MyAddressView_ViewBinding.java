/*
 * Connects a MyAddressView to its inflated layout. After the parent binding runs, it looks up the
 * title bar, content area, list and both add buttons, stores them in the target's fields, and
 * attaches click listeners that call the target's handlers. Lookup throws if an id is missing or
 * the view has the wrong type. unbind reverses all of this and may succeed only once.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class MyAddressView_ViewBinding extends ProgressView_ViewBinding {
  private MyAddressView target;

  /**
   * Kept only so that unbind can detach the listener; the field below does the same for the
   * empty-state button.
   */
  private View addressButtonClickView;

  private View addressButtonEmptyClickView;

  public MyAddressView_ViewBinding(MyAddressView target, View source) {
    super(target, source);
    this.target = target;

    target.myAccountTitleView = Utils.findRequiredViewAsType(source, R.id.my_account_title_view, "field 'myAccountTitleView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_address_button, "field 'addAddressButton' and method 'onAddAddressClick'");
    target.addAddressButton = Utils.castView(view, R.id.add_address_button, "field 'addAddressButton'", AppCompatTextView.class);
    addressButtonClickView = view;
    // The debouncing listener ignores further taps until it is re-enabled, so a quick double tap
    // sends a single add event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_button_empty, "field 'addAddressButtonEmpty' and method 'onAddAddressClickEmpty'");
    target.addAddressButtonEmpty = Utils.castView(view, R.id.add_address_button_empty, "field 'addAddressButtonEmpty'", AppCompatTextView.class);
    addressButtonEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClickEmpty();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressView target = this.target;
    // A second unbind throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAccountTitleView = null;
    target.contentView = null;
    target.recyclerView = null;
    target.addAddressButton = null;
    target.addAddressButtonEmpty = null;

    // Detaching the listeners stops the views from keeping the target reachable through them.
    addressButtonClickView.setOnClickListener(null);
    addressButtonClickView = null;
    addressButtonEmptyClickView.setOnClickListener(null);
    addressButtonEmptyClickView = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
