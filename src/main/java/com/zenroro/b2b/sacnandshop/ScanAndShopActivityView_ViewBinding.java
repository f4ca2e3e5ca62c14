/*
 * Extends the header binding. The parent constructor first binds the title and the back and help
 * listeners, then this one adds the header container, the title again as toolBarTitle, and the
 * progress layout. unbind clears its own fields before calling the parent to clear the inherited
 * ones, and each level rejects a second call through its own target reference.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ScanAndShopActivityView_ViewBinding extends HeaderView_ViewBinding {
  private ScanAndShopActivityView target;

  public ScanAndShopActivityView_ViewBinding(ScanAndShopActivityView target, View source) {
    super(target, source);

    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.header_holder, "field 'headerView'");
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanAndShopActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.toolBarTitle = null;
    target.progressBar = null;

    super.unbind();
  }
}
