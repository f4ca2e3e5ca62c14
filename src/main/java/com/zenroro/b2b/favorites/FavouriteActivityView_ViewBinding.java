/*
 * Connects FavouriteActivityView's pager and tab fields to their views from the layout, and clears
 * them on unbind, in addition to the base toolbar bindings.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class FavouriteActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
  private FavouriteActivityView target;

  public FavouriteActivityView_ViewBinding(FavouriteActivityView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup needs the view to exist with the expected type. The text argument names the
    // field in the failure message.
    target.favouritePager = Utils.findRequiredViewAsType(source, R.id.favourite_pager, "field 'favouritePager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.favourites_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FavouriteActivityView target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouritePager = null;
    target.tabLayout = null;

    // The base bindings are released last, after this class's own fields have been cleared.
    super.unbind();
  }
}
