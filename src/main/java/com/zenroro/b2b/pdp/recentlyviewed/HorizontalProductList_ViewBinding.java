/*
 * Wires a HorizontalProductList to its layout. The constructor finds each view by id under source,
 * assigns it to the target's fields and attaches a debounced click listener that calls
 * onViewAllClick. unbind reverses this by nulling every field and detaching the listener. Required
 * lookups fail at binding time if the view is absent, while loadingView and progressBar may come
 * back null.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class HorizontalProductList_ViewBinding implements Unbinder {
  private HorizontalProductList target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been cleared.
   */
  private View viewAllButtonView;

  public HorizontalProductList_ViewBinding(final HorizontalProductList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_all_button, "field 'viewAllButton' and method 'onViewAllClick'");
    target.viewAllButton = view;
    viewAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewAllClick();
      }
    });
    target.container = Utils.findRequiredView(source, R.id.recently_viewed_container, "field 'container'");
    target.recentlyViewedList = Utils.findRequiredViewAsType(source, R.id.recently_viewed_list, "field 'recentlyViewedList'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.topDivider, "field 'topDivider'");
    // Plain findViewById, so a missing view leaves loadingView null instead of failing.
    target.loadingView = source.findViewById(R.id.loading_view);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar_carousel, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HorizontalProductList target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAllButton = null;
    target.container = null;
    target.recentlyViewedList = null;
    target.header = null;
    target.topDivider = null;
    target.loadingView = null;
    target.progressBar = null;

    viewAllButtonView.setOnClickListener(null);
    viewAllButtonView = null;
  }
}
