/*
 * Fills the view's list field from the inflated layout and clears it on unbind.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ColorSelectionDialogView_ViewBinding implements Unbinder {
  private ColorSelectionDialogView target;

  public ColorSelectionDialogView_ViewBinding(ColorSelectionDialogView target, View source) {
    this.target = target;

    // This is a required lookup, so it throws if color_section_list is absent or is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.color_section_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorSelectionDialogView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
