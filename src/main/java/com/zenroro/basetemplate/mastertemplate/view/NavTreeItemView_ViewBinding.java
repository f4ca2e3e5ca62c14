/*
 * Sets NavTreeItemView's image and title fields to views found by id, requiring both with their
 * declared types, and clears them on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeItemView_ViewBinding implements Unbinder {
  private NavTreeItemView target;

  public NavTreeItemView_ViewBinding(NavTreeItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    // The title id comes from butterknife.R, matching the view's @BindView annotation.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    NavTreeItemView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
