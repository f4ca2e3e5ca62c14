/*
 * Binds a BrandListBaseView to its inflated layout: the constructor looks up four required views
 * by id and assigns them to the target's fields, and unbind sets those fields back to null. The
 * parent binding runs first in the constructor and last in unbind, so the inherited fields are set
 * before this class's own and cleared after them.
 */
package com.zenroro.b2b.allbrands;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class BrandListBaseView_ViewBinding extends ProgressView_ViewBinding {
  private BrandListBaseView target;

  public BrandListBaseView_ViewBinding(BrandListBaseView target, View source) {
    super(target, source);

    this.target = target;

    target.mBrandsListView = Utils.findRequiredViewAsType(source, R.id.brandList, "field 'mBrandsListView'", ListView.class);
    target.mBrandSearch = Utils.findRequiredViewAsType(source, R.id.brandSeach, "field 'mBrandSearch'", SearchView.class);
    target.mBrandContent = Utils.findRequiredViewAsType(source, R.id.brandsListContent, "field 'mBrandContent'", LinearLayout.class);
    target.brandSearchViewContainer = Utils.findRequiredViewAsType(source, R.id.brands_searchview_layout, "field 'brandSearchViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BrandListBaseView target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandsListView = null;
    target.mBrandSearch = null;
    target.mBrandContent = null;
    target.brandSearchViewContainer = null;

    super.unbind();
  }
}
