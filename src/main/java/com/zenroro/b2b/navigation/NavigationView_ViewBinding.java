/*
 * Binds the list, the progress bar and the floating button of NavigationView after the parent
 * binding has filled the toolbar fields, and clears them before the parent's own unbind. Each
 * lookup is required, so a layout missing any of these ids throws during binding.
 */
package com.zenroro.b2b.navigation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

public class NavigationView_ViewBinding extends ToolBarView_ViewBinding {
  private NavigationView target;

  public NavigationView_ViewBinding(NavigationView target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fab = Utils.findRequiredView(source, R.id.main_fab, "field 'fab'");
  }

  @Override
  public void unbind() {
    NavigationView target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.fab = null;

    super.unbind();
  }
}
