/*
 * Lays out the favourites screen as a toolbar with progress, plus a tab layout linked to a view
 * pager. The pager is the content view the base class controls. The class also widens the gaps
 * between tabs.
 */
package com.zenroro.b2b.favorites;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;

public class FavouriteActivityView extends ToolBarProgressView<View, ToolbarStandAlone> {


  @BindView(R.id.favourite_pager)
  ViewPager favouritePager;
  @BindView(R.id.favourites_tabs)
  public TabLayout tabLayout;

  @Override
  public View getContentView() {
    // The pager is returned as the content view, so the base view's progress and content states
    // apply to the pager area.
    return favouritePager;
  }

  @Override
  protected ToolbarStandAlone createToolBarView(Toolbar toolBarView) {
    return new ToolbarStandAlone(toolBarView);
  }

  @Override
  protected void setRetryViewMargin() {
  }


  /**
   * Returning false leaves back navigation to the activity.
   */
  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  protected int getLayout() {
    return R.layout.favourites_activity_layout;
  }

  @Override
  public void createView(LayoutInflater inflater, ViewGroup parent) {
    super.createView(inflater, parent);
  }

  /**
   * The first child of the TabLayout is taken to be the tab strip. When it is a LinearLayout, a
   * transparent divider marginOffset pixels wide is placed between neighbouring tabs, so 16 gives
   * a 16-pixel gap. Any other child type leaves the tabs unchanged.
   */
  public void reduceMarginsInTabs(int marginOffset) {

    View tabStrip = tabLayout.getChildAt(0);
    if (tabStrip instanceof LinearLayout) {
      LinearLayout tabStripLinearLayout = ((LinearLayout) tabStrip);
      tabStripLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.TRANSPARENT);
      drawable.setSize(marginOffset, 1);
      tabStripLinearLayout.setDividerDrawable(drawable);
    }

  }


}
