/*
 * List view for the bag screen that adds an empty-bag panel on top of the progress and list
 * behaviour it inherits. The panel wraps the bound empty_view container in createView. It is
 * hidden whenever progress or any error other than code 2 is shown, and code 2 is what the
 * presenter's handleEmptyBag passes. onDestroyView releases the panel, so the show and hide
 * methods need createView to have run and onDestroyView not yet.
 */
package com.zenroro.b2b.checkout.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.core.views.progressview.EmptyView;
import com.zenroro.b2b.service.MyAccountManager;

public class BagFragmentView extends ProgressiveListView<LinearLayoutManager> {

  @BindView(R.id.empty_view)
  View emptyViewContainer;
  EmptyView emptyView;

  public BagFragmentView() {}

  @Override
  protected LinearLayoutManager getLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext());
    layoutManager.setItemPrefetchEnabled(true);
    // Prefetching up to 6 items lets the first rows be laid out ahead of scrolling.
    layoutManager.setInitialPrefetchItemCount(6);
    return layoutManager;
  }

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    emptyView = new EmptyView(emptyViewContainer);
    getProgressLayout().setBackgroundResource(R.color.transparent);
  }

  @Override
  protected String getEmptyTitle() {
    return super.getEmptyTitle();
  }
  @Override
  protected String getEmptyMessage() {
    return super.getEmptyMessage();
  }

  @Override
  protected int getLayout() {
    return R.layout.plp_fragment_layout;
  }

  @Override
  public void showProgress(String progressText) {
    super.showProgress(progressText);
    emptyView.hide();
  }

  @Override
  public void showProgressWithoutMessage() {
    super.showProgressWithoutMessage();
    emptyView.hide();
  }

  /**
   * Binding a click listener makes the progress layout clickable, so taps on it are consumed
   * instead of reaching views behind it; the handler itself does nothing.
   */
  @OnClick(R.id.progress_layout)
  void onClick() {
  }

  @Override
  public void showError(String message, int errorCode) {
    super.showError(message, errorCode);
    // The panel's button reads GO TO FAVOURITES for a logged-in user and LOGIN otherwise.
    if (errorCode == 2) {
      emptyView.show();
      emptyView.setEmptyViewTitle("That\u2019s one really empty bag...");
      emptyView.setEmptyViewSubTitle(
          APPNucleus.getAppContext().getString(R.string.empty_bag_shop_string));
      if (MyAccountManager.getInstance().isLoggedIn()) {
        emptyView.setEmptyCTAText("GO TO FAVOURITES");
      } else {
        emptyView.setEmptyCTAText("LOGIN");
      }
    } else {
      emptyView.hide();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    emptyView.onDestroyView();
    emptyView = null;
  }

  @Override
  protected int getEmptyImageRes() {
    return R.drawable.no_network;
  }
}
