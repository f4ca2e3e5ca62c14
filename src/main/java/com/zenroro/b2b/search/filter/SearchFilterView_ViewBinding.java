/*
 * Binds SearchFilterView's annotated fields to views by id and wires the done button and the
 * pincode mask to their click handlers. unbind undoes both. Each lookup is required, so a missing
 * id or a wrong view type throws at construction, and the message names the field or method.
 * Clicks go through debouncing listeners, which ignore rapid repeat taps. unbind may run once, and
 * a second call throws IllegalStateException.
 */
package com.zenroro.b2b.search.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SearchFilterView_ViewBinding implements Unbinder {
  private SearchFilterView target;

  /**
   * Kept so unbind can detach the done button's listener.
   */
  private View view7f0a015d;

  /**
   * Kept so unbind can detach the pincode mask's listener.
   */
  private View view7f0a02ef;

  public SearchFilterView_ViewBinding(final SearchFilterView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the given class. The quoted text names the
    // field in the error.
    target.bottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_container, "field 'bottomSheetContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_recycler, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.filter_bottomsheet_title, "field 'title'", AppCompatTextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.pincodeSearch = Utils.findRequiredViewAsType(source, R.id.pincode_search, "field 'pincodeSearch'", SearchView.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'searchViewLayout'", RelativeLayout.class);
    target.pincodeSearchLayout = Utils.findRequiredViewAsType(source, R.id.pincode_view_container, "field 'pincodeSearchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
    view7f0a015d = view;
    // Clicks that come in quick succession after the first are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pincode_view_mask, "method 'onPincodeClick'");
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPincodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterView target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is detected.
    this.target = null;

    target.bottomSheetContainer = null;
    target.recyclerView = null;
    target.title = null;
    target.searchView = null;
    target.pincodeSearch = null;
    target.searchViewLayout = null;
    target.pincodeSearchLayout = null;

    // Removing the listeners drops their references to the target view.
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
  }
}
