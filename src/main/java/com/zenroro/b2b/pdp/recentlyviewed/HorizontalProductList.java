/*
 * A horizontally scrolling product row. init sets a horizontal LinearLayoutManager on the bound
 * RecyclerView and starts with the view-all button hidden. setAdapter later hides any loading
 * indicators, installs the adapter and, when asked, shows view-all only while the adapter holds 20
 * or more items. Tapping view-all dispatches VIEW_ALL_EVENT through the app dispatcher, carrying
 * the current contentType under the key TYPE. show and hide act on the inner container rather than
 * on the root view.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;

import javax.annotation.Nullable;

public class HorizontalProductList extends BaseView implements IToggleVisibility {

  /**
   * Event type string that dispatcher listeners match on to react to a view-all tap.
   */
  public static final String VIEW_ALL_EVENT = "VIEW_ALL_EVENT";

  @BindView(R.id.recently_viewed_container)
  View container;

  @BindView(R.id.recently_viewed_list) RecyclerView recentlyViewedList;

  @BindView(R.id.header) AppCompatTextView header;

  @BindView(R.id.view_all_button) View viewAllButton;

  @BindView(R.id.topDivider) View topDivider;

  /**
   * Nullable because the binding looks this view up optionally; setAdapter checks for null before
   * hiding it, and does the same for progressBar.
   */
  @BindView(R.id.loading_view) @Nullable View loadingView;

  @BindView(R.id.progress_bar_carousel) @Nullable ProgressBar progressBar;

  /**
   * Sent with the view-all event under the key TYPE; it stays zero unless the two-argument
   * constructor or setContentType sets it.
   */
  protected int contentType;

  public void setContentType(int type) {
    contentType = type;
  }

  @OnClick(R.id.view_all_button)
  void onViewAllClick() {
    // A fresh Bundle is created here so that getmExtra has somewhere to put the TYPE extra before
    // dispatch.
    CoreEvent coreEvent = new CoreEvent(VIEW_ALL_EVENT, new Bundle());
    coreEvent.getmExtra().putInt("TYPE", contentType);
    APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
  }

  public AppCompatTextView getHeader() {
    return header;
  }

  @Override
  public View getView() {
    return view;
  }

  private RecentlyViewedAdapter adapter;

  public HorizontalProductList() {}

  public HorizontalProductList(View view, int contentType) {
    super(view);
    this.contentType = contentType;
  }

  public HorizontalProductList(View view) {
    super(view);
  }

  @Override
  protected int getLayout() {
    return R.layout.no_result_item_layout;
  }

  @Override
  protected void init() {
    super.init();
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
    recentlyViewedList.setLayoutManager(linearLayoutManager);
    // Nested scrolling is turned off so this row does not join a parent's nested scroll.
    recentlyViewedList.setNestedScrollingEnabled(false);
    // View-all starts hidden; only setAdapter with toggleViewAll true can show it.
    hideViewAll();
  }

  @Override
  public void show() {
    container.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    container.setVisibility(View.GONE);
  }

  public void showViewAll() {
    viewAllButton.setVisibility(View.VISIBLE);
  }

  public void hideViewAll() {
    viewAllButton.setVisibility(View.GONE);
  }

  public void setAdapter(final RecentlyViewedAdapter adapter, boolean toggleViewAll) {
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    this.adapter = adapter;
    recentlyViewedList.setAdapter(adapter);

    if (toggleViewAll && adapter != null) {
      // Threshold example: 19 items hide the button, and 20 or more show it.
      if (recentlyViewedList.getAdapter().getItemCount() < 20) {
        hideViewAll();
      } else {
        showViewAll();
      }
      // The observer reruns the same check on notifyDataSetChanged, so the button follows later
      // data changes. Item-level notifications such as inserts reach other callbacks and are not
      // handled here.
      recentlyViewedList
          .getAdapter()
          .registerAdapterDataObserver(
              new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                  super.onChanged();
                  if (adapter.getItemCount() < 20) {
                    hideViewAll();
                  } else {
                    showViewAll();
                  }
                }
              });
    }
  }
}
