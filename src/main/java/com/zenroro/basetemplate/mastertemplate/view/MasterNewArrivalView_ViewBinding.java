/*
 * Sets MasterNewArrivalView's title, description, view-all button and list fields to views found
 * by id, requiring each to exist with its declared type, and nulls all four on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView_ViewBinding implements Unbinder {
  private MasterNewArrivalView target;

  public MasterNewArrivalView_ViewBinding(MasterNewArrivalView target, View source) {
    this.target = target;

    // The title id comes from the imported butterknife.R, while the other three ids use the app's
    // R, matching the view's @BindView annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.zenroro.b2b.R.id.description, "field 'description'", CustomTextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, com.zenroro.b2b.R.id.view_all_button, "field 'viewAll'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zenroro.b2b.R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterNewArrivalView target = this.target;
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.viewAll = null;
    target.recyclerView = null;
  }
}
